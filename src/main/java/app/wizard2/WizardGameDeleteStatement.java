package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.ui.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds id at 0, the Color value built from startTime widened to long at 1, and endTime at 2.
 */
public final class WizardGameDeleteStatement implements Function1 {
    public final String id;
    public final WizardPlayerQueries wizardGameQueries;
    public final int startTime;
    public final String endTime;

    public WizardGameDeleteStatement(String id, WizardPlayerQueries wizardGameQueries, int startTime, String endTime) {
        this.id = id;
        this.wizardGameQueries = wizardGameQueries;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object argument) {
        SqlPreparedStatement statement = (SqlPreparedStatement) argument;
        statement.bindString(0, id);
        // startTime is bound as a Color value, not as a time.
        statement.bindLong(1, (long) new Color(startTime).value);
        statement.bindString(2, endTime);
        return Unit.INSTANCE;
    }
}
