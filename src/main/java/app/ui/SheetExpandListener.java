/*
 * onShow looks up the design_bottom_sheet frame in the stored dialog, not in the DialogInterface
 * it receives, and sets that frame's BottomSheetBehavior to STATE_EXPANDED, so the sheet opens
 * fully instead of at its peek height.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vanniktech.wizard.R;

public final class SheetExpandListener implements DialogInterface.OnShowListener {
    /**
     * The dialog whose sheet gets expanded, given when ActionBottomSheetFragment builds its
     * content.
     */
    public final BottomSheetDialog sheet;

    public SheetExpandListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Expands the sheet as soon as the dialog is shown.
        BottomSheetBehavior.from(
                (FrameLayout) sheet.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
