/*
 * Fills the parameters of a prepared SQLDelight statement and is invoked with that statement
 * before it runs. The binding order name, color, id must match the placeholder order of the
 * statement it is passed with.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import app.ui.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds name at 0, the Color value built from color widened to long at 1, and id at 2.
 */
public final class UpdateNameAndColorBinder implements Function1 {
    public final String name;
    public final WizardPlayerQueries playerQueries;
    public final int color;
    public final String id;

    public UpdateNameAndColorBinder(String name, WizardPlayerQueries playerQueries, int color, String id) {
        this.name = name;
        this.playerQueries = playerQueries;
        this.color = color;
        this.id = id;
    }

    @Override
    public final Object invoke(Object argument) {
        // The raw Function1 receives an Object, so it is cast here. Any argument that is not a
        // SqlPreparedStatement throws ClassCastException.
        SqlPreparedStatement statement = (SqlPreparedStatement) argument;
        statement.bindString(0, name);
        // The color is bound as a Color value, widened to long.
        statement.bindLong(1, (long) new Color(color).value);
        statement.bindString(2, id);
        return Unit.INSTANCE;
    }
}
