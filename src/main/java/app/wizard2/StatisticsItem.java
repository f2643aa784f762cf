/*
 * List item for the statistics row that wraps a non-null player statistic. Equality and hash code
 * follow the statistic alone, and every instance reports the same "statistics" key.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsItem implements WizardKeyed {
    public final PlayerStatistic playerStatistic;

    public StatisticsItem(PlayerStatistic playerStatistic) {
        Intrinsics.checkNotNullParameter(playerStatistic, "playerStatistic");
        this.playerStatistic = playerStatistic;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatisticsItem)) {
            return false;
        }
        StatisticsItem that = (StatisticsItem) other;
        return Intrinsics.areEqual(this.playerStatistic, that.playerStatistic);
    }

    @Override
    public String getKey() {
        // The key stays the same when the wrapped statistic changes; only equals sees the
        // difference.
        return "statistics";
    }

    @Override
    public int hashCode() {
        return this.playerStatistic.hashCode();
    }

    @Override
    public String toString() {
        return "WizardItemPlayerStatistic(playerStatistic=" + this.playerStatistic + ")";
    }
}
