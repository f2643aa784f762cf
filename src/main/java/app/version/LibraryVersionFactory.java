package app.version;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import app.ui.TransitionType;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

import com.vanniktech.feature.preferences.ColorPreference;
import com.vanniktech.feature.preferences.ColorPreferencePickerActivity;

import i3.d_2;
import i3.v_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import q1.k_2;

/**
 * What value and provider hold depends on which interface method is called. Each method casts them
 * to different types, and the casts fail if they are mixed.
 */
public final class LibraryVersionFactory implements d_2, Preference.c_2, s1.b_2.a_2 {

    public final Object value;
    public final Object provider;

    public LibraryVersionFactory(Object value, Object provider) {
        this.value = value;
        this.provider = provider;
    }

    @Override
    public Object a() {
        k_2 target = (k_2) value;
        // Fails with NullPointerException when value is null.
        target.getClass();
        // provider is a map from name to int. Each entry is passed along with INVALID_PAYLOD.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) provider).entrySet()) {
            target.i.b(((Integer) entry.getValue()).intValue(), (String) entry.getKey(), n1.c_2.a_2.INVALID_PAYLOD);
        }
        return null;
    }

    @Override
    public void d(Preference preference) {
        BaseActivity baseActivity = ContextExtensionsKt.getHostActivity((Context) value);

        final TransitionType transitionType = TransitionType.MODALLY;
        Intent intent = new Intent(baseActivity, ColorPreferencePickerActivity.class).putExtra("arg-ui-animation-type", 1);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        // The preference's colors are copied into a new list for the extra.
        Intent colorsIntent = intent.putParcelableArrayListExtra("arg-colors", new ArrayList<>(((ColorPreference) provider).colors));
        Intrinsics.checkNotNullExpressionValue(colorsIntent, "putParcelableArrayListExtra(...)");

        baseActivity.startActivity(colorsIntent, null);
        ActivityTransitions.applyTransition(baseActivity, transitionType);
    }

    @Override
    public Object e(v_2 container) {
        // The version is resolved with the container's Context when the component is built. A null
        // result throws in LibraryVersionValue.
        Context context = container.a(Context.class);
        String version = ((LibraryVersionComponents.VersionProvider) this.provider).provideVersion(context);
        return new LibraryVersionValue((String) value, version);
    }
}
