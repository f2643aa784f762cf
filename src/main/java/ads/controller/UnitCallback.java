package ads.controller;

import q5.x_2;

/**
 * Callback with no effect: a() only returns x_2.a, like the other callbacks here.
 */
public final class UnitCallback implements D5.a_2 {
    @Override
    public final Object a() {
        return x_2.a;
    }
}
