/*
 * Exposes the styleable attribute arrays and their indices from R, so code outside this package
 * can read them.
 */
package core;

import com.vanniktech.wizard.R;

/**
 * The styleable attribute sets that the themed views of com.vanniktech.ui read from XML.
 */
public final class ViewAttrs {
    private ViewAttrs() {
    }

    /**
     * Each index below is a position in its array, used with the TypedArray from
     * obtainStyledAttributes on that array.
     */
    public static final int[] recyclerViewAttrs = R.styleable.VanniktechRecyclerView;
    public static final int recyclerViewEdgeToEdge = R.styleable.VanniktechRecyclerView_recyclerViewEdgeToEdge;
    public static final int[] scrollViewAttrs = R.styleable.VanniktechScrollView;
    public static final int scrollViewEdgeToEdge = R.styleable.VanniktechScrollView_scrollViewEdgeToEdge;
    public static final int scrollViewMaxHeight = R.styleable.VanniktechScrollView_scrollViewMaxHeight;
}
