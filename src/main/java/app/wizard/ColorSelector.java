/*
 * A Function1 with two behaviours chosen by kind. Kind 0 pairs a name with the color currently set
 * in a color dialog. Any other kind asks a game activity's billing whether in-app purchases are
 * supported.
 */
package app.wizard;

import app.ui.Color;

import app.bindings.ColorDialogBinding;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.ui.view.ColorPickerView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorSelector implements Function1 {

    public final int kind;
    public final Object owner;

    public ColorSelector(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {

                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                ColorDialogBinding binding = (ColorDialogBinding) owner;
                // The color is read from the picker when invoke runs, not when the selector is
                // built, so each call sees the latest choice.
                return new Pair<String, Object>(name, (Object) new Color(binding.colorPicker.color));
            }
            default: {

                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(unit, "it");
                WizardCurrentGameActivity activity = (WizardCurrentGameActivity) owner;

                // The Unit argument is only null-checked; the result is whatever
                // observeInAppSupported returns.
                return activity.getBilling().observeInAppSupported();
            }
        }
    }
}
