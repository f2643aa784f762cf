/*
 * Immutable value holding a minimum, an average and a maximum, with a game id paired to the
 * minimum and to the maximum. Any of the five fields may be null. equals, hashCode and toString
 * all walk the fields in constructor order: min, minGameId, average, max, maxGameId.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;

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

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerStatistic)) {
            return false;
        }
        PlayerStatistic that = (PlayerStatistic) other;
        // Null-aware comparison of all five fields, so two statistics whose fields are all null
        // are equal.
        return Intrinsics.areEqual(this.min, that.min) && Intrinsics.areEqual(this.minGameId, that.minGameId) && Intrinsics.areEqual(this.average, that.average) && Intrinsics.areEqual(this.max, that.max) && Intrinsics.areEqual(this.maxGameId, that.maxGameId);
    }

    public final int hashCode() {
        Integer min = this.min;
        int maxGameIdHash = 0;
        // The hash starts from min, then folds in each later field as (previous + fieldHash) * 31,
        // with 0 for null. The final maxGameId hash is added without a further multiply, so an
        // instance with every field null hashes to 0.
        int afterMin = (min == null ? 0 : min.hashCode()) * 31;
        String minGameId = this.minGameId;
        int afterMinGameId = (afterMin + (minGameId == null ? 0 : minGameId.hashCode())) * 31;
        Integer average = this.average;
        int afterAverage = (afterMinGameId + (average == null ? 0 : average.hashCode())) * 31;
        Integer max = this.max;
        int afterMax = (afterAverage + (max == null ? 0 : max.hashCode())) * 31;
        String maxGameId = this.maxGameId;
        if (maxGameId != null) {
            maxGameIdHash = maxGameId.hashCode();
        }
        return afterMax + maxGameIdHash;
    }

    public final String toString() {
        // The printed text starts with WizardPlayerStatistic(, which differs from the class name,
        // so a search for that text must use this prefix.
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
