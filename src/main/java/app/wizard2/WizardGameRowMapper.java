/*
 * Turns one game query row into a WizardGame. It reads columns 0 to 4 as id, start milliseconds,
 * end milliseconds, playRoundsBackDown and the formula's enum name. This is the same order in
 * which WizardGameStatement variant 0 binds them, so changing one side means changing the other.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlCursor;
import feature.wizard.currentgame.Formula;
import kotlinx.datetime.Instant;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class WizardGameRowMapper implements Function1<SqlCursor, WizardGame> {
    public final WizardGame.Adapter adapter;
    public final WizardGameQueries gameQueries;

    public WizardGameRowMapper(WizardGame.Adapter adapter, WizardGameQueries gameQueries) {
        this.adapter = adapter;
        this.gameQueries = gameQueries;
    }

    @Override
    public final WizardGame invoke(SqlCursor cursor) {
        // Every column goes through requireNonNull, so a null in any of the five columns throws
        // NullPointerException instead of producing a partial game.
        String id = cursor.getString(0);
        Objects.requireNonNull(id);
        Number startMillis = cursor.getLong(1);
        Objects.requireNonNull(startMillis);
        long startMillisValue = startMillis.longValue();
        // Epoch milliseconds become an Instant, for example 0 gives 1970-01-01T00:00:00Z. This
        // mirrors toEpochMilliseconds on the write side.
        Instant startTime = Instant.Companion.fromEpochMilliseconds(startMillisValue);
        Number endMillis = cursor.getLong(2);
        Objects.requireNonNull(endMillis);
        long endMillisValue = endMillis.longValue();
        Instant endTime = Instant.Companion.fromEpochMilliseconds(endMillisValue);
        Boolean storedPlayRoundsBackDown = cursor.getBoolean(3);
        Objects.requireNonNull(storedPlayRoundsBackDown);
        String formulaName = cursor.getString(4);
        Objects.requireNonNull(formulaName);
        // Throws IllegalArgumentException for a stored name that no longer matches a
        // Formula constant.
        Formula formula = Formula.valueOf(formulaName);
        // The Boolean is unboxed only after the null check above, so it cannot throw here.
        boolean playRoundsBackDown = storedPlayRoundsBackDown;
        return new WizardGame(id, startTime, endTime, playRoundsBackDown, formula);
    }
}
