package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Min, average and max for a player, plus the game ids where min and max were reached. Every field
 * may be null, and equals treats two nulls as equal.
 */
public final class PlayerStatistic {
    public final Integer average;
    public final Integer max;
    public final String maxGameId;
    public final Integer min;
    public final String minGameId;

    public PlayerStatistic(Integer min, String minGameId, Integer average, Integer max, String maxGameId) {
        this.min = min;
        this.minGameId = minGameId;
        this.average = average;
        this.max = max;
        this.maxGameId = maxGameId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStatistic)) {
            return false;
        }
        PlayerStatistic playerStatistic = (PlayerStatistic) obj;
        return Intrinsics.areEqual(this.min, playerStatistic.min) && Intrinsics.areEqual(this.minGameId, playerStatistic.minGameId) && Intrinsics.areEqual(this.average, playerStatistic.average) && Intrinsics.areEqual(this.max, playerStatistic.max) && Intrinsics.areEqual(this.maxGameId, playerStatistic.maxGameId);
    }

    /**
     * Folds min, minGameId, average, max, maxGameId in that order, times 31 per step, with null
     * counting as 0. Equal statistics therefore hash alike, which keeps it consistent with equals.
     */
    public final int hashCode() {
        Integer min = this.min;
        int maxGameIdHash = 0;
        int hashCode = (min == null ? 0 : min.hashCode()) * 31;
        String minGameId = this.minGameId;
        int hashCode2 = (hashCode + (minGameId == null ? 0 : minGameId.hashCode())) * 31;
        Integer average = this.average;
        int hashCode3 = (hashCode2 + (average == null ? 0 : average.hashCode())) * 31;
        Integer max = this.max;
        int hashCode4 = (hashCode3 + (max == null ? 0 : max.hashCode())) * 31;
        String maxGameId = this.maxGameId;
        if (maxGameId != null) {
            maxGameIdHash = maxGameId.hashCode();
        }
        return hashCode4 + maxGameIdHash;
    }

    public final String toString() {
        // The text starts with "WizardPlayerStatistic(", not this class name.
        StringBuilder sb = new StringBuilder("WizardPlayerStatistic(min=");
        sb.append(this.min);
        sb.append(", minGameId=");
        sb.append(this.minGameId);
        sb.append(", average=");
        sb.append(this.average);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", maxGameId=");
        sb.append(this.maxGameId);
        sb.append(")");
        return sb.toString();
    }
}
