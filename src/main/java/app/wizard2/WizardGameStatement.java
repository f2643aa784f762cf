/*
 * Holds one Kotlin function object with three jobs chosen by variant. It binds a WizardGame into a
 * prepared statement, maps a five-column player row, or reacts to a failed export. Variant 0 reads
 * first as the game. Variant 1 ignores both fields. Any other variant reads first as a
 * ProgressDialog and second as a BaseActivity.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.cash.sqldelight.db.SqlCursor;
import kotlinx.datetime.Instant;
import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.ColorRanges;
import app.ui.ContextExtensionsKt;
import app.ui.ProgressDialog;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import com.vanniktech.wizard.R;

/**
 * Variant 0 binds a game row, variant 1 maps a player row, any other variant handles an export failure.
 */
public final class WizardGameStatement implements Function1 {
    /**
     * 0 means bind, 1 means map a player, and every other value means error handling.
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
                    // Parameter order is id 0, start 1, end 2, playRoundsBackDown 3, formula 4.
                    SqlPreparedStatement statement = (SqlPreparedStatement) argument;
                    // The game comes from first; the argument is only the statement being filled.
                    WizardGame game = (WizardGame) first;
                    statement.bindString(0, game.id);
                    Instant startTime = game.startTime;
                    // Instants are stored as epoch milliseconds, so any part below one millisecond
                    // is lost on a round trip through WizardGameRowMapper.
                    statement.bindLong(1, startTime.toEpochMilliseconds());
                    Instant endTime = game.endTime;
                    statement.bindLong(2, endTime.toEpochMilliseconds());
                    statement.bindBoolean(3, game.playRoundsBackDown);
                    // The formula is bound last, at index 4, as its enum name.
                    WizardGameFormulaHolder.bindFormula(statement, game);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Uses the same column order and null checks as WizardCursorCallback variant
                    // 0.
                    SqlCursor cursor = (SqlCursor) argument;
                    String id = cursor.getString(0);
                    Objects.requireNonNull(id);
                    String name = cursor.getString(1);
                    Objects.requireNonNull(name);
                    Number colorValue = cursor.getLong(2);
                    Objects.requireNonNull(colorValue);
                    // The narrowing cast keeps the low 32 bits, so a colour written from an int
                    // round-trips unchanged.
                    int colorInt = (int) colorValue.longValue();
                    Color color = new Color(colorInt);
                    Boolean storedDeleted = cursor.getBoolean(3);
                    Objects.requireNonNull(storedDeleted);
                    Boolean storedArchived = cursor.getBoolean(4);
                    Objects.requireNonNull(storedArchived);
                    boolean deleted = storedDeleted;
                    boolean archived = storedArchived;
                    return new WizardPlayer(color.value, id, name, deleted, archived);
                }
            default:
                {
                    // Here first and second are swapped compared with WizardCursorCallback's
                    // import branch: first is the dialog and second is the activity.
                    Throwable throwable = (Throwable) argument;
                    ((ProgressDialog) first).dismiss();
                    BaseActivity activity = (BaseActivity) second;
                    AppContainer appContainer = WizardUtils.appComponent(activity);
                    // A null throwable throws NullPointerException here, after the dismiss and
                    // before logging or the toast.
                    Objects.requireNonNull(throwable);
                    // The error is logged under the tag "WizardExporter" through the logger of the
                    // activity's AppContainer.
                    appContainer.getLogger().error("WizardExporter", "Failed to export", throwable);
                    // The user sees only a generic error toast; the details of the throwable stay
                    // in the log.
                    ContextExtensionsKt.showToast(activity, R.string.wizard_error_generic);
                    return Unit.INSTANCE;
                }
        }
    }

    private static final class WizardGameFormulaHolder {
        static void bindFormula(SqlPreparedStatement statement, WizardGame game) {
            // Stores name(), which WizardGameRowMapper reads back with Formula.valueOf, so
            // renaming a constant makes existing rows unreadable.
            statement.bindString(4, game.formula.name());
        }
    }
}
