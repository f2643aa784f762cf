/*
 * A Function1 with two behaviours selected by kind. Kind 0 takes an enabled flag, enables the name
 * dialog's button and colors its text and background. Other kinds bind a history-game row: they
 * look up three views, wrap them in a HistoryGameRowBinding and register a PermissionRequestAction
 * on the view holder.
 */
package app.wizard;

import app.bindings.HistoryGameRowBinding;
import app.notification.PermissionRequestAction;
import app.theme.CustomTabColors;
import app.ui.BaseActivity;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import dialogbindings.NameDialogBinding;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

/**
 * kind selects the behaviour and the expected types. 0 takes a Boolean, with the name dialog's binding
 * and CustomTabColors. Any other value takes an AdapterDelegateViewHolder, with a String and a BaseActivity.
 */
public final class ViewBinderFunction implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object colorsOrActivity;

    /**
     * Takes owner before kind, unlike the other kind-switched functions in this package, which
     * take kind first.
     */
    public ViewBinderFunction(Object owner, int kind, Object colorsOrActivity) {
        this.kind = kind;
        this.owner = owner;
        this.colorsOrActivity = colorsOrActivity;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {

                Boolean enabled = (Boolean) obj;
                PrimaryTextView button = ((NameDialogBinding) owner).button;
                // A null flag throws NullPointerException before the button changes.
                Intrinsics.checkNotNull(enabled);
                button.setEnabled(enabled);

                int onColor = ((CustomTabColors) colorsOrActivity).getOnColor();
                // An enabled button uses the plain on-color; a disabled one gets the tinted
                // variant of that color.
                if (!enabled.equals(true)) {
                    onColor = ((CustomTabColors) colorsOrActivity).getTintedColor(onColor);
                }
                button.setTextColor(onColor);
                // The background tint is the contrast color in both states, so only the text color
                // differs between them.
                ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(((CustomTabColors) colorsOrActivity).getContrastColor()));
                return Unit.INSTANCE;
            }
            default: {

                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");

                View view = holder.itemView;
                // id tracks the next lookup, so the exception below names the first view that is
                // missing.
                int id = R.id.wizard_history_game_play_again;

                TextButton playAgain = (TextButton) ViewBindings.findChildViewById(view, R.id.wizard_history_game_play_again);
                if (playAgain != null) {

                    id = R.id.wizard_history_game_scores;
                    PrimaryTextView scores = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.wizard_history_game_scores);
                    if (scores != null) {

                        id = R.id.wizard_history_game_names;
                        PrimaryTextView names = (PrimaryTextView) ViewBindings.findChildViewById(view, R.id.wizard_history_game_names);
                        if (names != null) {
                            // The row's root must be a LinearLayout, otherwise this cast throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            final HistoryGameRowBinding rowBinding = new HistoryGameRowBinding(root, playAgain, scores, names);

                            // Here owner is a String and colorsOrActivity a BaseActivity; both go
                            // to PermissionRequestAction together with the holder and the row
                            // binding.
                            BaseActivity baseActivity = (BaseActivity) this.colorsOrActivity;
                            // bind registers the action with the holder rather than running it
                            // now.
                            holder.bind(new PermissionRequestAction(holder, rowBinding, (String) this.owner, baseActivity));
                            return Unit.INSTANCE;
                        }
                    }
                }

                // Reached only when a lookup returned null; the message names the resource tracked
                // in id.
                String resName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }

        }
    }
}
