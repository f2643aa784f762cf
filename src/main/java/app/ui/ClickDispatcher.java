package app.ui;

import app.common.ClickTarget;

/**
 * Kind 0 calls W on an ActionBottomSheetFragment. Any other kind calls handleClick on a
 * ClickTarget. The target type must match the kind, or the cast throws.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    // Selects which kind of target the click is forwarded to.
    public final int kind;
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                ((ActionBottomSheetFragment) this.target).W();
                return;
            default:
                ((ClickTarget) this.target).handleClick();
                return;
        }
    }
}
