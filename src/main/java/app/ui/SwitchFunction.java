package app.ui;

/**
 * The kind set at construction fixes which of three unrelated mappings j applies.
 */
public final class SwitchFunction implements D5.l_2 {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object j(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 maps a row to its key. It serves as the adapter's key function.
                return ((ActionItemAdapter.AdapterRow) obj).getKey();
            case 1:
                u5.h_2.a_2 element = (u5.h_2.a_2) obj;
                if (element instanceof N5.y_2) {
                    // Kind 1 passes through only N5.y_2 elements. Anything else gives null.
                    result = (N5.y_2) element;
                } else {
                    result = null;
                }
                return result;
            default:
                D5.l_2 emit = (D5.l_2) obj;
                E5.j_2.e(emit, "emit");
                emit.j("wizardPlayer");
                return q5.x_2.a;
        }
    }
}
