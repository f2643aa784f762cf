/*
 * Type-switched Function1 bundling several unrelated callbacks, each casting target to the class
 * its case needs. Type 0 checks that the BillingClient supports product details and returns a
 * completed or failed Completable. Type 1 validates a player name for a PlayerNameDialogFragment,
 * and type 2 collects strings into a LinkedHashSet. Type 3 runs an optional Runnable, and type 4
 * maps one SQL cursor row to a SelectAllPlayerGames. Any other type clears the current game and
 * finishes the activity.
 */
package app.billing;

import app.billing.api.BillingException;

import app.wizard.PlayerNameDialogFragment;

import app.ui.Color;
import app.ui.ColorRanges;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import app.wizard2.NoOpVisitor;
import app.wizard2.SelectAllPlayerGames;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import io.reactivex.rxjava3.core.Completable;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardUtils;

import feature.wizard.currentgame.Formula;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WizardActionHandler implements Function1 {
    public final int type;
    public final Object target;

    public WizardActionHandler(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        // Only type 1 reads this flag. It starts true and is cleared when the name is rejected.
        boolean valid = true;
        switch(this.type) {
            default: {
                ((Boolean)value).getClass();
                WizardCurrentGameActivity activity = (WizardCurrentGameActivity)this.target;
                WizardUtils.appComponent(activity).settingsStore.setCurrentGame(null);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 4: {
                final app.cash.sqldelight.db.SqlCursor cursor = (app.cash.sqldelight.db.SqlCursor)value;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Columns are read by fixed position: 0 id, 1 enabled, 2 color, 3 order, 4 name, 5
                // text, 6 active, 7 formula name. A null in any of them throws.
                final String id = cursor.getString(0);
                Intrinsics.checkNotNull(id);
                final Boolean enabled = cursor.getBoolean(1);
                Intrinsics.checkNotNull(enabled);
                final WizardPlayerGameQueries wizardPlayerGameQueries = (WizardPlayerGameQueries)this.target;
                wizardPlayerGameQueries.playerAdapter.getClass();
                final Number colorNumber = cursor.getLong(2);
                Intrinsics.checkNotNull(colorNumber);
                // Color and order are stored as longs and narrowed to int. A color stored as the
                // unsigned value 4278255360 comes back as -16711936, with the same low 32 bits.
                final int colorInt = (int)colorNumber.longValue();
                final kotlin.ranges.IntRange alphaRange = ColorRanges.ALPHA_RANGE;
                final Color color = new Color(colorInt);
                wizardPlayerGameQueries.playerGameAdapter.getClass();
                final Number orderNumber = cursor.getLong(3);
                Intrinsics.checkNotNull(orderNumber);
                final int order = (int)orderNumber.longValue();
                final String name = cursor.getString(4);
                Intrinsics.checkNotNull(name);
                final String text = cursor.getString(5);
                Intrinsics.checkNotNull(text);
                final Boolean active = cursor.getBoolean(6);
                Intrinsics.checkNotNull(active);
                wizardPlayerGameQueries.gameAdapter.getClass();
                final String formulaName = cursor.getString(7);
                Intrinsics.checkNotNull(formulaName);
                // Formula.valueOf throws IllegalArgumentException if the stored name matches no
                // enum constant.
                final Formula formula = Formula.valueOf(formulaName);
                final boolean enabledValue = enabled;
                final boolean activeValue = active;
                Intrinsics.checkNotNullParameter(formula, "formula");
                final int colorValue = color.value;
                return new SelectAllPlayerGames(id, enabledValue, colorValue, order, name, text, activeValue, formula);
            }
            case 3: {
                Runnable action = (Runnable)this.target;
                if (action != null) {
                    action.run();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((String)value, "it");
                ((LinkedHashSet)this.target).add((String)value);
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String)value;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean blank = kotlin.text.StringsKt.isBlank(it);
                PlayerNameDialogFragment dialog = (PlayerNameDialogFragment)this.target;
                // A name is rejected if it is empty or whitespace only, or if the dialog's
                // capitalization rule rejects it. For "  ", isBlank is true, so isValid is never
                // called and the result is false.
                if (blank || !dialog.capitalization.isValid(it)) {
                    dialog.getClass();
                    valid = false;
                }
                return valid;
            }
            case 0: {
                BillingClient client = (BillingClient)value;
                SupportMeBilling billing = (SupportMeBilling)this.target;
                Intrinsics.checkNotNullParameter(billing, "this$0");
                Intrinsics.checkNotNullParameter(client, "client");
                BillingResult result = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
                Intrinsics.checkNotNullExpressionValue(result, "isFeatureSupported(...)");
                // Response code 0 is BillingResponseCode.OK. Any other code becomes a
                // BillingException carrying the code and the library's debug message.
                if (result.getResponseCode() == 0) {
                    billing.logger.info("Billing fff is supported");
                    return Completable.complete();
                }
                int responseCode = result.getResponseCode();
                String debugMessage = result.getDebugMessage();
                Intrinsics.checkNotNullExpressionValue(debugMessage, "getDebugMessage(...)");
                BillingException exception = new BillingException(responseCode, debugMessage, "Billing for inapp is not supported");
                return Completable.error(exception);
            }
        }
    }

    /**
     * The visitor is not kept. Only the queries object becomes the target, with type fixed at 4
     * for the cursor-row case.
     */
    public WizardActionHandler(final NoOpVisitor visitor, final WizardPlayerGameQueries target) {
        this.type = 4;
        this.target = target;
    }
}
