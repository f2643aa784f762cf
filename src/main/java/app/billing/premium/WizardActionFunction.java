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
import app.core.AppComponents;
import app.feature.Language;
import app.player.PlayerHelpers;
import app.ui.ActivityTransitions;
import app.ui.ContextExtensionsKt;
import app.wiring.RxUtils;
import app.wizard2.WizardPlayerGameQueries;

import D5.l_2;
import E5.j_2;
import q5.x_2;
import r5.k_2;
import r5.o_2;

/**
 * Behaviour depends on kind: 0 toasts a billing status, 1 reports device locales, 2 binds a game
 * id to a query, and any other value opens the add-player dialog.
 */
public final class WizardActionFunction implements l_2 {
    public final int kind;
    public final Object target;

    public WizardActionFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object j(Object obj) {
        int i2 = 0;
        Object target = this.target;

        switch (kind) {
            case 0:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) obj;
                int i11 = SupportMeActivity.DEFAULT_OFFSET;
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
                            throw new q5.i_2();
                        }
                    } else {
                        ContextExtensionsKt.showLongToast(supportMeActivity, 2131820991);
                    }
                }
                return x_2.a;
            case 1:
                x_2 unit = (x_2) obj;
                int i12 = LocalesActivity.DEFAULT_OFFSET;
                LocalesActivity localesActivity = (LocalesActivity) target;
                List locales;
                // LocaleList needs API 24. Older devices use the configuration locale, or the
                // default locale when that is null.
                if (Build.VERSION.SDK_INT >= 24) {
                    LocaleList localeList = LocaleList.getDefault();
                    j_2.d(localeList, "getDefault(...)");
                    H5.c_2 indices = H5.f_2.n(0, localeList.size());
                    ArrayList arrayList = new ArrayList(k_2.q(indices, 10));
                    locales = arrayList;
                    Iterator it = indices.iterator();
                    while (((H5.d_2) it).A) {
                        arrayList.add(localeList.get(((r5.w_2) it).a()));
                    }
                } else {
                    Locale locale = localesActivity.getResources().getConfiguration().locale;
                    locales = d3.b_2.h(locale == null ? Locale.getDefault() : locale);
                }
                // Every locale becomes a language tag, kept in device order.
                ArrayList arrayList2 = new ArrayList(k_2.q(locales, 10));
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
                    String str = F.b_2.b("Unknown locales:\n", o_2.B(arrayList3, "\n", null, null, null, 62));
                    AppComponents.component(localesActivity).logger().error("Locales", str, new UnsupportedOperationException(str));
                }
                AppComponents.component(localesActivity).buildConfig().getClass();
                // The subject lists all tags, including matched ones, for example
                // "[com.example.wizard] Languages - en-US, de-DE".
                ActivityTransitions.sendFeedback(localesActivity,
                        F.b_2.b("[com.example.wizard] Languages - ", o_2.B(arrayList2, ", ", null, null, null, 62)),
                        null, r5.q_2.y);
                return x_2.a;
            case 2:
                e1.e_2 statement = (e1.e_2) obj;
                j_2.e(statement, "$this$executeQuery");
                // The game id is bound to parameter index 0 of the statement.
                statement.d(((WizardPlayerGameQueries.SelectAllPlayerGamesByIdQuery) target).gameId, 0);
                return x_2.a;
            default:
                x_2 unit2 = (x_2) obj;
                int i13 = WizardPlayersActivity.NO_INDEX;
                WizardPlayersActivity wizardPlayersActivity = (WizardPlayersActivity) target;
                String string = wizardPlayersActivity.getString(2131820670);
                j_2.d(string, "getString(...)");
                String string2 = wizardPlayersActivity.getString(2131820648);
                j_2.d(string2, "getString(...)");
                // The dialog's results are subscribed to, and the subscription is added to the
                // activity's disposables.
                o5.d_2 observerSubject = PlayerHelpers.showPlayerDialog(wizardPlayersActivity, string, null, null, string2).results;
                observerSubject.getClass();
                c5.e_2 disposable = RxUtils.subscribeBy(new h5.g<>(observerSubject), new ActionDispatcher(2, wizardPlayersActivity));
                RxUtils.addTo(wizardPlayersActivity.disposables, disposable);
                return x_2.a;
        }
    }
}
