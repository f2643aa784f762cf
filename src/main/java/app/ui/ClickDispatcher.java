package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 dismisses an ActionBottomSheetFragment. Any other kind invokes a Function0. The target type must match the kind, or the cast throws.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    // Selects which kind of target the click is forwarded to.
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                ((ActionBottomSheetFragment) this.target).dismiss();
                return;
            default:
                ((Function0<?>) this.target).invoke();
                return;
        }
    }
}
