package app.billing.premium;

import android.os.Build;
import android.os.LocaleList;

import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.billing.SupportMeActivity;
import com.vanniktech.feature.languages.LocalesActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;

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

/**
 * Behaviour depends on kind: 0 toasts a billing status, 1 reports device locales, 2 binds a game
 * id to a query, and any other value opens the add-player dialog.
 */
public final class WizardActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public WizardActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = 0;
        Object target = this.target;

        switch (kind) {
            case 0:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) obj;
                // A null status maps to -1 and shows nothing.
                int i = billingStatus == null ? -1 : SupportMeActivity.BillingStatusMap.$SwitchMap$com$vanniktech$feature$billing$Billing$BillingStatus[billingStatus.ordinal()];
                if (i != -1) {
                    SupportMeActivity supportMeActivity = (SupportMeActivity) target;
                    // Mapped case 1 shows a short toast, case 2 a long toast, and case 3 nothing.
                    // Any other mapped value throws.
                    if (i == 1) {
                        ContextExtensionsKt.showToast(supportMeActivity, 2131820592);
                    } else if (i != 2) {
                        if (i != 3) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        ContextExtensionsKt.showToast(supportMeActivity, 2131820991);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Unit unit = (Unit) obj;
                LocalesActivity localesActivity = (LocalesActivity) target;
                List locales;
                // LocaleList needs API 24. Older devices use the configuration locale, or the
                // default locale when that is null.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeList = LocaleList.getDefault();
                    Intrinsics.checkNotNullExpressionValue(localeList, "getDefault(...)");
                    ArrayList arrayList = new ArrayList(localeList.size());
                    locales = arrayList;
                    for (int index = 0; index < localeList.size(); index++) {
                        arrayList.add(localeList.get(index));
                    }
                } else {
                    Locale locale = localesActivity.getResources().getConfiguration().locale;
                    locales = CollectionsKt.listOf(locale == null ? Locale.getDefault() : locale);
                }
                // Every locale becomes a language tag, kept in device order.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(locales, 10));
                Iterator it2 = locales.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((Locale) it2.next()).toLanguageTag());
                }
                // Language tags that have no matching language
                ArrayList arrayList3 = new ArrayList();
                int size = arrayList2.size();
                while (i2 < size) {
                    Object obj2 = arrayList2.get(i2);
                    i2++;
                    String languageTag = (String) obj2;
                    // Tags that fromTag resolves are dropped, so only unmatched tags are
                    // collected.
                    if (Language.Companion.fromTag(languageTag) != null) {
                        languageTag = null;
                    }
                    if (languageTag != null) {
                        arrayList3.add(languageTag);
                    }
                }
                // Unmatched tags are logged once, one per line, with a synthetic exception. With
                // none, nothing is logged.
                if (!arrayList3.isEmpty()) {
                    String str = "Unknown locales:\n" + TextUtils.join("\n", arrayList3);
                    WizardUtils.appComponent(localesActivity).getLogger().error("Locales", str, new UnsupportedOperationException(str));
                }
                WizardUtils.appComponent(localesActivity).getConfig().getClass();
                // The subject lists all tags, including matched ones, for example
                // "[com.example.wizard] Languages - en-US, de-DE".
                launch.Launcher.mail(localesActivity,
                        "[com.example.wizard] Languages - " + TextUtils.join(", ", arrayList2), null);
                return Unit.INSTANCE;
            case 2:
                SqlPreparedStatement statement = (SqlPreparedStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "$this$executeQuery");
                // The game id is bound to parameter index 0 of the statement.
                statement.bindString(0, ((WizardPlayerGameQueries.SelectAllPlayerGamesByIdQuery) target).getGameId());
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) obj;
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity) target;
                String string = wizardPlayersActivity.getString(2131820670);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = wizardPlayersActivity.getString(2131820648);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // The dialog's results are subscribed to, and the subscription is added to the
                // activity's disposables.
                SingleSubject observerSubject = PlayerHelpersKt.showPlayerDialog(wizardPlayersActivity, string, null, null, string2).selectionSubject;
                observerSubject.getClass();
                io.reactivex.rxjava3.disposables.Disposable disposable = RxUtils.subscribe(observerSubject.hide(), new ActionDispatcher(2, wizardPlayersActivity));
                RxUtils.add(wizardPlayersActivity.disposables, disposable);
                return Unit.INSTANCE;
        }
    }
}
