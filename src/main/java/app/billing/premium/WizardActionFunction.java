/*
 * One function with four uses selected by kind, with target cast to the type each one needs. Kind
 * 0 turns a purchase's BillingStatus into a toast on SupportMeActivity. Kind 1 collects the
 * device's locale tags, logs any that Language does not recognize and opens a mail draft that
 * lists every tag. Kind 2 binds a game id into a prepared statement. Any other kind opens the
 * new-player dialog and subscribes to its selection. Every kind returns Unit.
 */
package app.billing.premium;

import android.os.Build;
import android.os.LocaleList;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SupportMeActivity;
import com.vanniktech.feature.languages.LocalesActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.wizard.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ads.controller.ActionDispatcher;
import android.text.TextUtils;
import app.languages.Language;
import app.player.PlayerHelpersKt;
import app.ui.ActivityTransitions;
import app.ui.ContextExtensionsKt;
import app.wiring.RxUtils;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.SingleSubject;

import kotlin.collections.CollectionsKt;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WizardActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public WizardActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 1 uses index, as its loop position.
        int index = 0;
        Object target = this.target;

        switch (kind) {
            case 0:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) value;
                // The switch map turns the status ordinal into a branch number; a null status
                // gives -1 and nothing happens.
                int branch = billingStatus == null ? -1 : SupportMeActivity.BillingStatusMap.$SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus[billingStatus.ordinal()];
                if (branch != -1) {
                    SupportMeActivity supportMeActivity = (SupportMeActivity) target;
                    if (branch == 1) {
                        ContextExtensionsKt.showToast(supportMeActivity, R.string.billing_not_supported);
                    } else if (branch != 2) {
                        // Branch 3 is accepted with no toast, and a branch number outside 1 to 3
                        // throws NoWhenBranchMatchedException.
                        if (branch != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        ContextExtensionsKt.showToast(supportMeActivity, R.string.support_me_thanks);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Unit unit = (Unit) value;
                LocalesActivity localesActivity = (LocalesActivity) target;
                List locales;
                // From API 24 every locale in the user's list is taken in order. Earlier versions
                // offer only the configuration's single locale, and Locale.getDefault() is used
                // when that locale is null.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeList = LocaleList.getDefault();
                    Intrinsics.checkNotNullExpressionValue(localeList, "getDefault(...)");
                    ArrayList deviceLocales = new ArrayList(localeList.size());
                    locales = deviceLocales;
                    for (int position = 0; position < localeList.size(); position++) {
                        deviceLocales.add(localeList.get(position));
                    }
                } else {
                    Locale locale = localesActivity.getResources().getConfiguration().locale;
                    locales = CollectionsKt.listOf(locale == null ? Locale.getDefault() : locale);
                }
                // The tag list is presized to the number of locales.
                ArrayList languageTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
                Iterator iterator = locales.iterator();
                while (iterator.hasNext()) {
                    languageTags.add(((Locale) iterator.next()).toLanguageTag());
                }
                // Language tags that have no matching language
                ArrayList unknownTags = new ArrayList();
                int size = languageTags.size();
                while (index < size) {
                    Object tag = languageTags.get(index);
                    index++;
                    String languageTag = (String) tag;
                    // A recognized tag is set to null so that only unknown tags are kept: if
                    // fromTag knows en-US but not xx-XX, then [en-US, xx-XX] leaves [xx-XX].
                    if (Language.Companion.fromTag(languageTag) != null) {
                        languageTag = null;
                    }
                    if (languageTag != null) {
                        unknownTags.add(languageTag);
                    }
                }
                // Unmatched tags are logged once, one per line, with an exception made for the log.
                // With none, nothing is logged.
                if (!unknownTags.isEmpty()) {
                    // For that example the message is "Unknown locales:" followed by a newline and
                    // xx-XX.
                    String message = "Unknown locales:\n" + TextUtils.join("\n", unknownTags);
                    WizardUtils.appComponent(localesActivity).getLogger().error("Locales", message, new UnsupportedOperationException(message));
                }
                WizardUtils.appComponent(localesActivity).getConfig().getClass();
                // The subject lists every tag, known or not, joined by commas, as in "Languages -
                // en-US, xx-XX". The mail opens whether or not anything was logged.
                launch.Launcher.mail(localesActivity,
                        "[com.example.wizard] Languages - " + TextUtils.join(", ", languageTags), null);
                return Unit.INSTANCE;
            case 2:
                SqlPreparedStatement statement = (SqlPreparedStatement) value;
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                // This serves as the binder for SelectAllPlayerGamesByIdQuery: the query's own
                // game id fills parameter 0 before it executes.
                statement.bindString(0, ((WizardPlayerGameQueries.SelectAllPlayerGamesByIdQuery) target).getGameId());
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) value;
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity) target;
                String title = wizardPlayersActivity.getString(R.string.wizard_new_player);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String buttonText = wizardPlayersActivity.getString(R.string.wizard_create_player);
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                // The two nulls leave the dialog's optional values unset; only its
                // selectionSubject is used afterwards.
                SingleSubject observerSubject = PlayerHelpersKt.showPlayerDialog(wizardPlayersActivity, title, null, null, buttonText).selectionSubject;
                observerSubject.getClass();
                // hide() exposes the subject only as a Single, so the subscriber cannot emit into
                // it; the selection goes to ActionDispatcher kind 2 along with the activity.
                io.reactivex.rxjava3.disposables.Disposable disposable = RxUtils.subscribe(observerSubject.hide(), new ActionDispatcher(2, wizardPlayersActivity));
                // Added to the activity's disposables, so the subscription is disposed with that
                // container.
                RxUtils.add(wizardPlayersActivity.disposables, disposable);
                return Unit.INSTANCE;
        }
    }
}
