package app.theme;

import C4.g;

import D5.l_2;

import E5.j_2;

import K5.m_2;

import app.ui.Color;

import app.json.tree.z_2;

import r5.i_2;

/**
 * Serializes a ColorPair as the struct "ThemingColor", with element 0 the light color and element
 * 1 the dark color.
 */
public final class ThemingColorSerializer implements f6.b_2 {
    public static final ThemingColorSerializer INSTANCE = new ThemingColorSerializer();

    @Override
    public final h6.e_2 a() {
        h6.e_2[] typeParameters = new h6.e_2[0];
        l_2 builderAction = new g(1);
        if (m_2.G("ThemingColor")) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        h6.a_2 builder = new h6.a_2("ThemingColor");
        builderAction.j(builder);
        return new h6.g("ThemingColor", h6.l_2.a_2.a, builder.c.size(), i_2.s(typeParameters), builder);
    }

    @Override
    public final Object c(i6.c_2 decoder) {
        h6.e_2 descriptor = a();
        i6.a_2 compositeDecoder = decoder.c(descriptor);

        Color color1 = null;
        Color color2 = null;
        // Elements may arrive in any order, and -1 ends the structure. If an index repeats, the
        // later value wins. Any index other than 0 or 1 throws.
        while (true) {
            int index = compositeDecoder.B(INSTANCE.a());
            if (index == -1) {
                break;
            } else if (index == 0) {
                color1 = (Color) compositeDecoder.A(
                        INSTANCE.a(),
                        index,
                        (f6.a_2) Color.Companion.serializer(),
                        null
                );
            } else if (index == 1) {
                color2 = (Color) compositeDecoder.A(
                        INSTANCE.a(),
                        index,
                        (f6.a_2) Color.Companion.serializer(),
                        null
                );
            } else {
                throw new IllegalStateException(("Unexpected index: " + index).toString());
            }
        }

        // Both colors are required. A missing one throws before endStructure is called, so the
        // decoder is left mid-structure.
        if (color1 == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else if (color2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else{
            ColorPair pair = new ColorPair(color1.argb, color2.argb);
            compositeDecoder.a(descriptor);
            return pair;
        }
    }

    @Override
    public final void d(z_2 encoder, Object value) {
        ColorPair pair = (ColorPair) value;
        j_2.e(pair, "value");
        h6.e_2 descriptor = a();
        i6.b_2 compositeEncoder = encoder.c(descriptor);

        Color.Companion companion = Color.Companion;
        // Light is written before dark, matching indices 0 and 1 in decoding. Each int is wrapped
        // in a Color so Color's serializer handles it.
        Color color1 = new Color(pair.light);
        compositeEncoder.B(INSTANCE.a(), 0, (f6.g) companion.serializer(), color1);

        Color color2 = new Color(pair.dark);
        compositeEncoder.B(INSTANCE.a(), 1, (f6.g) companion.serializer(), color2);
        compositeEncoder.a(descriptor);
    }
}
