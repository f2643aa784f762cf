/*
 * Holds one shared enum serializer for NightModeBehavior. Its serial name is a fixed string, and
 * its accepted values are the constants of NightModeBehavior.values().
 */
package app.core;

import app.nightmode.NightModeBehavior;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Stores a NightModeBehavior by constant name.
 */
public final class NightModeSerializer {
    /**
     * A stored value that matches none of the current constants fails to decode.
     */
    public static final KSerializer<NightModeBehavior> INSTANCE =
            EnumsKt.createSimpleEnumSerializer("com.vanniktech.ui.theming.night.NightModeBehavior", NightModeBehavior.values());

    private NightModeSerializer() {
    }
}
