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

/**
 * kind selects the behaviour and the expected types. 0 takes a Boolean, with the name dialog's binding
 * and CustomTabColors. Any other value takes an AdapterDelegateViewHolder, with a String and a BaseActivity.
 */
public final class ViewBinderFunction implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object adapter;

    public ViewBinderFunction(Object u, int id, Object adapter) {
        this.kind = id;
        this.owner = u;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {

                Boolean bool = (Boolean) obj;
                PrimaryTextView primaryTextView = ((NameDialogBinding) owner).button;
                Intrinsics.checkNotNull(bool);
                primaryTextView.setEnabled(bool);

                int onColor = ((CustomTabColors) adapter).getOnColor();
                // True keeps the plain on-color. Anything else gets the tinted variant. A null
                // Boolean already failed at checkNotNull above.
                if (!bool.equals(true)) {
                    onColor = ((CustomTabColors) adapter).getTintedColor(onColor);
                }
                primaryTextView.setTextColor(onColor);
                ViewCompat.setBackgroundTintList(primaryTextView, ColorStateList.valueOf(((CustomTabColors) adapter).getContrastColor()));
                return Unit.INSTANCE;
            }
            default: {

                AdapterDelegateViewHolder rowViewHolder = (AdapterDelegateViewHolder) obj;
                Intrinsics.checkNotNullParameter(rowViewHolder, "$this$adapterDelegate");

                View view = rowViewHolder.itemView;
                // id always holds the view being looked up, so the exception below names the first
                // missing one.
                int id = 2131230838;

                TextButton textButton = (TextButton) ViewBindings.findChildViewById(view, 2131230838);
                if (textButton != null) {

                    id = 2131231336;
                    PrimaryTextView primaryTextView2 = (PrimaryTextView) ViewBindings.findChildViewById(view, 2131231336);
                    if (primaryTextView2 != null) {

                        id = 2131231337;
                        PrimaryTextView primaryTextView3 = (PrimaryTextView) ViewBindings.findChildViewById(view, 2131231337);
                        if (primaryTextView3 != null) {
                            // The row root must be a LinearLayout, or this cast throws.
                            LinearLayout linearLayout = (LinearLayout) view;
                            final HistoryGameRowBinding rowBinding = new HistoryGameRowBinding(linearLayout, textButton, primaryTextView2, primaryTextView3);

                            BaseActivity baseActivity = (BaseActivity) this.adapter;
                            rowViewHolder.bind(new PermissionRequestAction(rowViewHolder, rowBinding, (String) this.owner, baseActivity));
                            return Unit.INSTANCE;
                        }
                    }
                }

                String resName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }

        }
    }
}
