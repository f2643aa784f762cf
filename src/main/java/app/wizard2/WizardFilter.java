/*
 * A value that holds filter settings: selected player ids, an onlyBetween flag, an optional sort
 * direction, and optional start and end dates. DEFAULT is the empty case: no players, the flag off
 * and every optional part null. equals and hashCode cover all five fields.
 */
package app.wizard2;

import kotlinx.datetime.LocalDate;
import kotlin.jvm.internal.Intrinsics;
import sorting.SortingDirection;

import java.util.Set;

public final class WizardFilter {
    public final Set<String> playerIds;
    public final boolean onlyBetween;
    public final SortingDirection sortingDirection;
    public final LocalDate startDate;
    public final LocalDate endDate;
    /**
     * DEFAULT is built from an empty set and nulls. Since equals compares by value, any filter
     * with the same contents equals DEFAULT.
     */
    public static final WizardFilter DEFAULT = new WizardFilter(kotlin.collections.SetsKt.emptySet(), false, null, null, null);

    public WizardFilter(Set<String> playerIds, boolean onlyBetween, SortingDirection sortingDirection, LocalDate startDate, LocalDate endDate) {
        // Only playerIds must be non-null. sortingDirection and both dates may be null, and a null
        // hashes as 0.
        Intrinsics.checkNotNullParameter(playerIds, "playerIds");
        this.playerIds = playerIds;
        this.onlyBetween = onlyBetween;
        this.sortingDirection = sortingDirection;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WizardFilter)) return false;
        WizardFilter other = (WizardFilter) o;
        if (!Intrinsics.areEqual(this.playerIds, other.playerIds)) return false;
        if (this.onlyBetween != other.onlyBetween) return false;
        // sortingDirection is compared by reference, so two nulls match.
        if (this.sortingDirection != other.sortingDirection) return false;
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A Set's hashCode sums its elements' hashes, so it does not depend on iteration order.
        int result = this.playerIds.hashCode();
        result = result * 31 + (this.onlyBetween ? 1231 : 1237);
        result = result * 31 + (this.sortingDirection == null ? 0 : this.sortingDirection.hashCode());
        // Dates are hashed through their value member but compared whole in equals. Equal dates must
        // have equal value members.
        result = result * 31 + (this.startDate == null ? 0 : this.startDate.hashCode());
        result = result * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "WizardFilter(playerIds=" + this.playerIds + ", onlyBetween=" + this.onlyBetween + ", sortingDirection=" + this.sortingDirection + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
