package app.wizard;

import app.binding.ViewBindings;
import app.delegates.RowViewHolder;
import app.notification.PermissionRequestAction;
import app.theme.CustomTabColors;
import app.ui.BaseActivity;
import app.ui.ViewTints;
import app.view.ViewBinder;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.eU;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the behaviour and the expected types. 0 takes a Boolean, with ViewBindings and
 * CustomTabColors. Any other value takes a RowViewHolder, with a String and a BaseActivity.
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
                PrimaryTextView primaryTextView = (PrimaryTextView) ((ViewBindings) owner).root;
                Intrinsics.checkNotNull(bool);
                primaryTextView.setEnabled(bool);

                int onColor = ((CustomTabColors) adapter).getOnColor();
                // True keeps the plain on-color. Anything else gets the tinted variant. A null
                // Boolean already failed at checkNotNull above.
                if (!bool.equals(true)) {
                    onColor = ((CustomTabColors) adapter).getTintedColor(onColor);
                }
                ViewTints.setTextColor(primaryTextView, onColor);
                ViewTints.setBackgroundTint(primaryTextView, ((CustomTabColors) adapter).getContrastColor());
                return Unit.INSTANCE;
            }
            default: {

                RowViewHolder rowViewHolder = (RowViewHolder) obj;
                Intrinsics.checkNotNullParameter(rowViewHolder, "$this$adapterDelegate");

                View view = rowViewHolder.itemView;
                // id always holds the view being looked up, so the exception below names the first
                // missing one.
                int id = 2131230838;

                TextButton textButton = (TextButton) ViewBinder.findOptionalView(view, 2131230838);
                if (textButton != null) {

                    id = 2131231336;
                    PrimaryTextView primaryTextView2 = (PrimaryTextView) ViewBinder.findOptionalView(view, 2131231336);
                    if (primaryTextView2 != null) {

                        id = 2131231337;
                        PrimaryTextView primaryTextView3 = (PrimaryTextView) ViewBinder.findOptionalView(view, 2131231337);
                        if (primaryTextView3 != null) {
                            // The row root must be a LinearLayout, or this cast throws.
                            LinearLayout linearLayout = (LinearLayout) view;
                            final eU rowBinding = new eU(0);
                            rowBinding.a = linearLayout;
                            rowBinding.b = textButton;
                            rowBinding.c = primaryTextView2;
                            rowBinding.d = primaryTextView3;

                            BaseActivity baseActivity = (BaseActivity) this.adapter;
                            rowViewHolder.bindAction(new PermissionRequestAction(rowViewHolder, rowBinding, (String) this.owner, baseActivity));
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
