package app.wizard2;

import feature.wizard.currentgame.Formula;

/**
 * All fields except playRoundsBackDown are checked non-null at construction. This is what lets
 * hashCode dereference them without null checks.
 */
public final class WizardGame {
    public final String id;
    public final Y5.h_2 startTime;
    public final Y5.h_2 endTime;
    public final boolean playRoundsBackDown;
    public final Formula formula;

    public WizardGame(String id, Y5.h_2 startTime, Y5.h_2 endTime, boolean playRoundsBackDown, Formula formula) {
        E5.j_2.e(id, "id");
        E5.j_2.e(startTime, "startTime");
        E5.j_2.e(endTime, "endTime");
        E5.j_2.e(formula, "formula");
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
        if (!E5.j_2.a(this.id, other.id)) return false;
        if (!E5.j_2.a(this.startTime, other.startTime)) return false;
        if (!E5.j_2.a(this.endTime, other.endTime)) return false;
        if (this.playRoundsBackDown != other.playRoundsBackDown) return false;
        // Formula is compared by identity (==), not by equals.
        return this.formula == other.formula;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        // Times are hashed through their y member but compared whole in equals. Equal times must
        // have equal y values.
        result = result * 31 + this.startTime.y.hashCode();
        result = result * 31 + this.endTime.y.hashCode();
        result = result * 31 + (this.playRoundsBackDown ? 1231 : 1237);
        result = result * 31 + this.formula.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WizardGame(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", playRoundsBackDown=" + this.playRoundsBackDown + ", formula=" + this.formula + ")";
    }

    /**
     * Declares nothing.
     */
    public static final class Companion {}
}
