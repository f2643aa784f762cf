package app.ui;

import functions.UnaryFunction;

public final class ItemLabelAdapter extends androidx.recyclerview.widget.p_2.e_2<Object> {
    public final UnaryFunction<Object, String> labelFunction;

    /**
     * Keeps the function that turns each item into its label.
     */
    public ItemLabelAdapter(UnaryFunction<Object, String> labelFunction) {
        super();
        this.labelFunction = labelFunction;
    }
}
