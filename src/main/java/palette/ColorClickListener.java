/*
 * On click, the application context, cast to ColorPreferencePickerDelegate, creates a picker for
 * the activity and colour; the returned Disposable joins the activity's disposables.
 */
package palette;

import android.view.View;

import com.vanniktech.feature.preferences.ColorPreferencePickerDelegate;

import app.ui.BaseActivity;

/**
 * A tap on a colour swatch opens the app's colour picker seeded with that colour; the picker ends
 * with the activity.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int color;

    public ColorClickListener(BaseActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // A ClassCastException follows if the Application doesn't implement the delegate.
        ColorPreferencePickerDelegate delegate = (ColorPreferencePickerDelegate) activity.getApplicationContext();
        activity.disposables.add(delegate.createPicker(activity, color));
    }
}
