package app.wizard2;

import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.ColorRanges;
import app.ui.ContextExtensionsKt;
import app.ui.ProgressDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * Variant 0 binds a game row, variant 1 maps a player row, any other variant handles an export failure.
 */
public final class WizardGameStatement implements Function1 {
    /**
     * Selects the branch in invoke. first and second are cast per variant, so a mismatched pair
     * throws ClassCastException there.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public WizardGameStatement(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    // Parameter order is id 0, start 1, end 2, imported 3, formula 4. d takes the
                    // value before the index; e and g take the index first.
                    e1.e_2 statement = (e1.e_2) argument;
                    WizardGame game = (WizardGame) first;
                    statement.d(game.id, 0);
                    Y5.h_2 startTime = game.startTime;
                    statement.e(1, startTime.f());
                    Y5.h_2 endTime = game.endTime;
                    statement.e(2, endTime.f());
                    statement.g(3, game.hasBeenImported);
                    WizardGameFormulaHolder.bindFormula(statement, game);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    e1.c_2 cursor = (e1.c_2) argument;
                    String id = cursor.b(0);
                    // A NULL column throws NullPointerException instead of building a player with
                    // missing fields.
                    Objects.requireNonNull(id);
                    String name = cursor.b(1);
                    Objects.requireNonNull(name);
                    Number colorValue = cursor.c(2);
                    Objects.requireNonNull(colorValue);
                    // Only the low 32 bits are kept, so a stored 4294901760 becomes -65536.
                    int colorInt = (int) colorValue.longValue();
                    IntRange colorRange = ColorRanges.range;
                    Color color = new Color(colorInt);
                    Boolean excludedFromStats = cursor.a(3);
                    Objects.requireNonNull(excludedFromStats);
                    Boolean pinnedToStart = cursor.a(4);
                    Objects.requireNonNull(pinnedToStart);
                    boolean isExcludedFromStats = excludedFromStats;
                    boolean isPinnedToStart = pinnedToStart;
                    return new WizardPlayer(color.value, id, name, isExcludedFromStats, isPinnedToStart);
                }
            default:
                {
                    Throwable throwable = (Throwable) argument;
                    ((ProgressDialog) first).dismiss();
                    BaseActivity activity = (BaseActivity) second;
                    AppContainer appContainer = WizardUtils.appComponent(activity);
                    Objects.requireNonNull(throwable);
                    appContainer.logger.error("WizardExporter", "Failed to export", throwable);
                    ContextExtensionsKt.toast(activity, 2131820729);
                    return Unit.INSTANCE;
                }
        }
    }

    private static final class WizardGameFormulaHolder {
        static void bindFormula(e1.e_2 statement, WizardGame game) {
            // The formula is stored by enum name and read back with valueOf. Renaming a constant
            // makes older rows fail to load.
            statement.d(game.formula.name(), 4);
        }
    }
}
