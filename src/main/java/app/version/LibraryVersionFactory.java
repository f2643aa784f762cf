/*
 * Serves as three unrelated callbacks, and the meaning of its two fields depends on which entry
 * point runs. As a container factory it turns a library name and a VersionProvider into a
 * LibraryVersionValue. As a preference click listener it opens the color picker for a Context and
 * a ColorPreference. As a critical section it records dropped log events for an Uploader from a
 * map of counts.
 */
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

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryVersionFactory implements ComponentFactory, Preference.OnPreferenceClickListener, SynchronizationGuard.CriticalSection {

    /**
     * Holds an Uploader, a Context or a library-name String, depending on the entry point; each
     * entry point casts it, so a mismatched type throws ClassCastException.
     */
    public final Object value;
    /**
     * Holds a HashMap of counts, a ColorPreference or a VersionProvider, cast by whichever entry
     * point is in use.
     */
    public final Object provider;

    public LibraryVersionFactory(Object value, Object provider) {
        this.value = value;
        this.provider = provider;
    }

    @Override
    public Object execute() {
        Uploader target = (Uploader) value;
        // Dereferences target, so a null value throws before the loop runs.
        target.getClass();
        // Records one INVALID_PAYLOD drop per map entry, passing the Integer value as the count
        // and the String key as the last argument; an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) provider).entrySet()) {
            target.clientHealthMetricsStore.recordLogEventDropped(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BaseActivity baseActivity = ContextExtensionsKt.getHostActivity((Context) value);

        Intent intent = new Intent(baseActivity, ColorPreferencePickerActivity.class).putExtra("arg-ui-animation-type", 1);
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        // The colors are copied into a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList.
        Intent colorsIntent = intent.putParcelableArrayListExtra("arg-colors", new ArrayList<>(((ColorPreference) provider).colors));
        Intrinsics.checkNotNullExpressionValue(colorsIntent, "putParcelableArrayListExtra(...)");

        baseActivity.startActivity(colorsIntent, null);
        ActivityTransitions.applyTransition(baseActivity, TransitionType.MODALLY);
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public Object create(ComponentContainer container) {
        Context context = container.get(Context.class);
        // The Context is available because contextualComponent declared it as a required
        // dependency.
        String version = ((LibraryVersionComponents.VersionProvider) this.provider).provideVersion(context);
        return new LibraryVersionValue((String) value, version);
    }
}
