package app.ui;

import kotlin.ranges.IntRange;

public final class ColorRanges {
    /**
     * Runs 0 to 255 in steps of 1. MAX_ALPHA is ALPHA_RANGE's last value widened to float.
     */
    public static final IntRange ALPHA_RANGE = new IntRange(0, 255);
    public static final float MAX_ALPHA = ALPHA_RANGE.getLast();
}
