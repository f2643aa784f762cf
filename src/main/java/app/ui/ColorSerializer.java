package app.ui;

import f6.b_2;
import h6.e_2;
import i6.c_2;
import app.json.tree.z_2;

/**
 * Color goes to and from its raw int value, with no conversion either way.
 */
public final class ColorSerializer implements b_2 {
    public static final ColorSerializer INSTANCE = new ColorSerializer();

    @Override
    public final e_2 a() {
        return h6.j_2.a("Color", h6.d_2.i_2.a);
    }

    @Override
    public final Object c(c_2 decoder) {
        int value = decoder.E();
        H5.e_2 range = ColorRanges.ALPHA_RANGE;
        return new Color(value);
    }

    @Override
    public final void d(z_2 encoder, Object value) {
        Color color = (Color) value;
        encoder.s(color.value);
    }
}
