/*
 * A dialog that cannot be cancelled and shows only a square progress bar; Factory.show builds it
 * and shows it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vanniktech.ui.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class ProgressDialog extends Dialog {
    public static final int DEFAULT_THEME = 0;

    public static final class Factory {
        /**
         * Shows the dialog immediately and returns it. Back presses and outside taps cannot cancel
         * it, so the caller must keep the result and dismiss it.
         */
        public static ProgressDialog show(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            ProgressDialog progressDialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(null);
            // One dimension resource gives both width and height, so the bar stays square.
            int size = activity.getResources().getDimensionPixelSize(R.dimen.progress_dialog_size);
            View view = activity.getLayoutInflater().inflate(R.layout.progress_dialog, null, false);
            // If inflation returns null, this fails with a NullPointerException named "rootView".
            // The root must also be a ProgressBar, or the cast fails.
            if (view != null) {
                progressDialog.addContentView((ProgressBar) view, new ViewGroup.LayoutParams(size, size));
                progressDialog.show();
                return progressDialog;
            }
            throw new NullPointerException("rootView");
        }
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
