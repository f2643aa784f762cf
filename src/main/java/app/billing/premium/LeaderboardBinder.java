/*
 * Binds a list to views, with kind choosing between two unrelated jobs and the untyped fields cast
 * to match. Kind 0 fills the support-me screen: the description shows only for an empty list, and
 * otherwise one inflated product row per InventoryInApp goes into the container with its title, a
 * parenthesized description and price, and a PurchaseItemClick. Any other kind does not use the
 * list's content. Instead it fills a leaderboard row from the view holder's current item: the rank
 * as a medal or number, the name, the end text, the enabled state and a click listener.
 */
package app.billing.premium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vanniktech.feature.billing.SupportMeActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.SecondaryTextView;
import com.vanniktech.wizard.R;

import java.util.List;

import androidx.core.view.ViewKt;
import androidx.viewbinding.ViewBindings;

import app.billing.SupportMeBilling;
import app.billing.api.InventoryInApp;
import app.core.TextFormatter;
import app.core.TextStyle;
import app.leaderboard.LeaderboardEntryClick;
import app.views.SupportMeBinding;
import app.wizard2.UiLeaderboard;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LeaderboardBinder implements Function1 {
    public final int kind;
    /**
     * Kind 0 uses a SupportMeBinding; other kinds use an AdapterDelegateViewHolder.
     */
    public final Object binding;
    /**
     * Kind 0 uses a SupportMeActivity; other kinds use a Lazy that yields the rank-and-name
     * TextView.
     */
    public final Object activity;
    /**
     * Kind 0 uses the SupportMeBilling shared by every row; other kinds use a Lazy that yields the
     * end-text TextView.
     */
    public final Object listener;

    public LeaderboardBinder(Object binding, Object activity, Object listener, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object value) {
        Object listener = this.listener;
        Object binding = this.binding;
        Object activity = this.activity;
        List items = (List) value;

        switch (kind) {
            case 0:
                SupportMeBinding availableItemsBinding = (SupportMeBinding) binding;
                // Visible only when the list is empty; an empty list shows the description and
                // leaves the container as it was.
                ViewKt.setVisible((PrimaryTextView) availableItemsBinding.vannDescription, items.isEmpty());
                if (!items.isEmpty()) {
                    // Show the items
                    ViewGroup availableItemsView = (LinearLayout) availableItemsBinding.vannContainer;
                    // Clearing first makes a rebind replace the rows instead of adding duplicates.
                    availableItemsView.removeAllViews();

                    List<InventoryInApp> inventory = items;
                    for (InventoryInApp inventoryEntry : inventory) {
                        SupportMeActivity supportMeActivity = (SupportMeActivity) activity;
                        // Inflated with attachToRoot false and then added once, so the row gets
                        // the container's layout params.
                        View inventoryView = supportMeActivity.getLayoutInflater().inflate(R.layout.vann_item_support_me_product, availableItemsView, false);
                        availableItemsView.addView(inventoryView);
                        // missingId names the view lookup that failed, for the exception below.
                        int missingId = R.id.support_me_product_description;
                        TextView descriptionView = (SecondaryTextView) ViewBindings.findChildViewById(inventoryView, R.id.support_me_product_description);
                        if (descriptionView != null) {
                            missingId = R.id.dialog_title;
                            TextView titleView = (PrimaryTextView) ViewBindings.findChildViewById(inventoryView, R.id.dialog_title);
                            if (titleView != null) {
                                View layout = (com.vanniktech.ui.LinearLayout) inventoryView;
                                titleView.setText(inventoryEntry.getTitle());
                                TextFormatter formatter = TextFormatter.from(supportMeActivity);
                                // filterNotNull drops a null description or price: description
                                // "Coffee" with price "1.99" gives two texts, while a price alone
                                // gives one.
                                List<String> texts = ArraysKt.filterNotNull(new String[]{inventoryEntry.getDescription(), inventoryEntry.getPrice()});
                                descriptionView.setText(TextFormatter.format(formatter, TextStyle.PARENTHESIS, texts));
                                // Each row gets its own listener bound to that entry and the
                                // shared SupportMeBilling.
                                layout.setOnClickListener(new PurchaseItemClick(inventoryEntry, supportMeActivity, (SupportMeBilling) listener));
                                continue;
                            }
                        }
                        // Reached only when a lookup returned null; the resource name of that id
                        // goes into the NullPointerException, which ends the loop.
                        String resourceName = inventoryView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                return Unit.INSTANCE;
            default:
                // The list is only null-checked on this path.
                Intrinsics.checkNotNullParameter(items, "it");
                TextView endTextView = (TextView) ((Lazy) activity).getValue();
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) binding;
                UiLeaderboard uiLeaderboard = ((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.getItem()).leaderboard;
                String highlightedName = holder.getContext().getString(R.string.wizard_deleted_player);
                Intrinsics.checkNotNullExpressionValue(highlightedName, "getString(...)");
                uiLeaderboard.getClass();
                int rank = uiLeaderboard.rank;
                // Ranks 1, 2 and 3 get gold, silver and bronze medals, and any other rank is shown
                // as its number with a dot, so 4 gives "4.". A highlighted entry shows the
                // wizard_deleted_player string in place of the player's name.
                endTextView.setText(((rank != 1 ? rank != 2 ? rank != 3 ? (rank + ".") : "🥉" : "🥈" : "🥇") + " " + (uiLeaderboard.highlighted ? highlightedName : uiLeaderboard.leaderboard.playerName)));
                // End Text
                ((TextView) ((Lazy) listener).getValue()).setText(((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.getItem()).leaderboard.endText);

                // Highlighted entries are disabled and all others are enabled; the click listener
                // is attached in both cases.
                boolean enabled = !((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.getItem()).leaderboard.highlighted;
                View itemView = holder.itemView;
                itemView.setEnabled(enabled);
                itemView.setOnClickListener(new LeaderboardEntryClick(holder));
                return Unit.INSTANCE;
        }
    }
}
