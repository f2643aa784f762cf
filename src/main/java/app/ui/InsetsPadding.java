/*
 * Immutable four-sided pixel offset, compared by value, so two listeners with equal padding are
 * interchangeable.
 */
package app.ui;

/**
 * Fixed padding in pixels that an edge-to-edge listener adds to the window insets.
 */
public final class InsetsPadding {
    /**
     * The all-zero value; it equals any new InsetsPadding(0, 0, 0, 0).
     */
    public static final InsetsPadding NONE = new InsetsPadding(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof InsetsPadding)) {
            return false;
        }
        InsetsPadding padding = (InsetsPadding) other;
        return left == padding.left && top == padding.top && right == padding.right && bottom == padding.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in the order left, top, right, bottom with a factor of 31; (1, 2, 3, 4)
        // hashes to 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "InsetsPadding(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
