/*
 * Sets up an action sheet row once per view holder. It finds the icon and text views, attaches one
 * click listener, and registers a bind block that the adapter runs each time the holder shows an
 * item. The click listener reads holder.getItem() when clicked, so a recycled holder reports its
 * current action.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;
import com.vanniktech.wizard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds a row of the action sheet (layout action_item): the icon (hidden when the action has
 * none), the label, and a click that hands the action to the listener. A selectable action shows
 * as selected.
 */
public final class ActionBinder implements Function1<AdapterDelegateViewHolder<ActionItem>, Unit> {
    public final int kind;
    public final ActionListener listener;

    public ActionBinder(int kind, ActionListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public Unit invoke(AdapterDelegateViewHolder<ActionItem> holder) {
        View itemView = holder.itemView;
        // Looked up once per holder and reused by every bind.
        TextIconView icon = ViewBindings.findChildViewById(itemView, R.id.actionIcon);
        PrimaryTextView text = ViewBindings.findChildViewById(itemView, R.id.actionText);
        itemView.setOnClickListener(view -> listener.onActionSelected(holder.getItem()));
        holder.bind(payloads -> {
            ActionItem action = holder.getItem();
            text.setText(action.getLabel(holder.getContext()));
            int iconRes = action.getIconResId();
            // A resource id of 0 means no icon; GONE rather than INVISIBLE lets the label take
            // that space.
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
            // Set on every bind, to false for plain actions too, so a recycled row never keeps an
            // earlier selected state.
            itemView.setSelected(action instanceof SelectableActionItem && ((SelectableActionItem) action).isSelected());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
