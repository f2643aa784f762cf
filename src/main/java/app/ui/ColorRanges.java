package app.ui;

public final class ColorRanges {
    /**
     * Runs 0 to 255 in steps of 1. MAX_ALPHA is ALPHA_RANGE.z widened to float.
     */
    public static final H5.e_2 ALPHA_RANGE = new H5.e_2(0, 255, 1);
    public static final float MAX_ALPHA = ALPHA_RANGE.z;
}
