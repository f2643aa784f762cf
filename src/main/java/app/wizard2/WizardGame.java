/*
 * An immutable record of one game: its id, start and end times, playRoundsBackDown flag and
 * formula, all required non-null. The nested Adapter supplies the column adapters that convert the
 * time and formula fields to and from stored values.
 */
package app.wizard2;

import app.cash.sqldelight.ColumnAdapter;
import app.cash.sqldelight.EnumColumnAdapter;
import feature.wizard.currentgame.Formula;
import kotlinx.datetime.Instant;

public final class WizardGame {
    public final String id;
    public final Instant startTime;
    public final Instant endTime;
    public final boolean playRoundsBackDown;
    public final Formula formula;

    public WizardGame(String id, Instant startTime, Instant endTime, boolean playRoundsBackDown, Formula formula) {
        // All four references are checked here, so hashCode can dereference them without a null
        // guard.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startTime, "startTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endTime, "endTime");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formula, "formula");
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.playRoundsBackDown = playRoundsBackDown;
        this.formula = formula;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WizardGame)) return false;
        WizardGame other = (WizardGame) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, other.id)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.startTime, other.startTime)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.endTime, other.endTime)) return false;
        if (this.playRoundsBackDown != other.playRoundsBackDown) return false;
        // Formula is an enum, so comparing by identity matches equals.
        return this.formula == other.formula;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order as result * 31 + hash. playRoundsBackDown adds 1231 for
        // true and 1237 for false.
        int result = this.id.hashCode();
        // Times are hashed through their value member but compared whole in equals. Equal times must
        // have equal value members.
        result = result * 31 + this.startTime.hashCode();
        result = result * 31 + this.endTime.hashCode();
        result = result * 31 + (this.playRoundsBackDown ? 1231 : 1237);
        result = result * 31 + this.formula.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WizardGame(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ")";
    }

    public static final class Companion {}

    /**
     * Column adapters of wizardGame: times as epoch milliseconds, the formula by enum name.
     */
    public static final class Adapter {
        /**
         * Typed as ColumnAdapter<Instant, Long>: an Instant in code and a Long in the database.
         */
        public final ColumnAdapter<Instant, Long> startTimeAdapter;
        public final ColumnAdapter<Instant, Long> endTimeAdapter;
        public final ColumnAdapter<Formula, String> formulaAdapter;

        public Adapter() {
            // Both time columns share the one InstantColumnAdapter instance, so they are converted
            // the same way.
            this.startTimeAdapter = InstantColumnAdapter.INSTANCE;
            this.endTimeAdapter = InstantColumnAdapter.INSTANCE;
            // EnumColumnAdapter receives every Formula constant from values(), so each constant
            // can be decoded. A stored name that matches none of them fails to decode.
            this.formulaAdapter = new EnumColumnAdapter<>(Formula.values());
        }
    }
}
