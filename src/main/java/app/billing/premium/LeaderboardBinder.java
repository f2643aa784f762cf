package app.billing.premium;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vanniktech.feature.billing.SupportMeActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.SecondaryTextView;

import java.util.List;

import app.billing.BillingConnection;
import app.billing.model.Inventory;
import app.core.AppComponents;
import app.core.TextFormatter;
import app.core.TextStyle;
import app.leaderboard.LeaderboardEntryClick;
import app.views.SupportMeBinding;
import app.wizard2.UiLeaderboard;

import D5.l_2;
import E5.j_2;
import q5.x_2;

/**
 * Behaviour depends on kind: 0 fills the SupportMe item list from the inventory, and any other
 * value binds one leaderboard row.
 */
public final class LeaderboardBinder implements l_2 {
    public final int kind;
    public final Object binding;
    public final Object activity;
    public final Object listener;

    public LeaderboardBinder(Object binding, Object activity, Object listener, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object j(Object obj) {
        Object listener = this.listener;
        Object binding = this.binding;
        Object activity = this.activity;
        List in = (List) obj;

        switch (kind) {
            case 0:
                int i = SupportMeActivity.DEFAULT_OFFSET;
                SupportMeBinding availableItemsBinding = (SupportMeBinding) binding;
                // The empty view follows list emptiness. An empty list leaves the existing item
                // rows untouched.
                B5.b_2.k((PrimaryTextView) availableItemsBinding.emptyView, in.isEmpty());
                if (!in.isEmpty()) {
                    // Show the items
                    ViewGroup availableItemsView = (LinearLayout) availableItemsBinding.itemsContainer;
                    // Old rows are cleared first so repeated emissions don't duplicate items.
                    availableItemsView.removeAllViews();

                    List<Inventory> inventory = in;
                    for (Inventory inventoryEntry : inventory) {
                        SupportMeActivity supportMeActivity = (SupportMeActivity) activity;
                        View inventoryView = supportMeActivity.getLayoutInflater().inflate(2131427376, availableItemsView, false);
                        availableItemsView.addView(inventoryView);
                        // missingId tracks the first required child not found, so the exception
                        // names that view.
                        int missingId = 2131231308;
                        TextView itemTextView = (SecondaryTextView) B5.f_2.i(inventoryView, 2131231308);
                        if (itemTextView != null) {
                            missingId = 2131231349;
                            TextView priceTextView = (PrimaryTextView) B5.f_2.i(inventoryView, 2131231349);
                            if (priceTextView != null) {
                                View layout = (com.vanniktech.ui.LinearLayout) inventoryView;
                                priceTextView.setText(inventoryEntry.getTitle());
                                TextFormatter formatter = AppComponents.formatter(supportMeActivity);
                                // Description and price are formatted together in PARENTHESIS
                                // style for the secondary line.
                                List texts = r5.i_2.o(new String[]{inventoryEntry.getDescription(), inventoryEntry.price()});
                                itemTextView.setText(TextFormatter.format(formatter, TextStyle.PARENTHESIS, r5.o_2.M(texts)));
                                // Each row gets its own listener bound to that entry and the
                                // shared BillingConnection.
                                layout.setOnClickListener(new PurchaseItemClick(inventoryEntry, supportMeActivity, (BillingConnection) listener));
                                // Skips the throw below. Reaching it means a required child view
                                // was missing.
                                continue;
                            }
                        }
                        String resourceName = inventoryView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                return x_2.a;
            default:
                int i15 = WizardLeaderboardActivity.INITIAL_VALUE;
                j_2.e(in, "it");
                TextView endTextView = (TextView) ((q5.g) activity).getValue();
                W3.a_2 holder = (W3.a_2) binding;
                UiLeaderboard uiLeaderboard = ((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.s()).leaderboard;
                String string = holder.v.getString(2131820664);
                j_2.d(string, "getString(...)");
                uiLeaderboard.getClass();
                int i16 = uiLeaderboard.rank;
                // Ranks 1 to 3 show a medal, and other ranks are formatted from the number. A
                // highlighted entry shows the string resource instead of its name.
                endTextView.setText(((i16 != 1 ? i16 != 2 ? i16 != 3 ? H0.k_2.d(i16, " ", ".") : "🥉" : "🥈" : "🥇") + " " + (uiLeaderboard.highlighted ? string : uiLeaderboard.leaderboard.name)));
                // End Text
                ((TextView) ((q5.g) listener).getValue()).setText(((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.s()).leaderboard.endText);

                // The highlighted entry is disabled, so its attached click listener does not fire.
                boolean enabled = !((WizardLeaderboardActivity.LeaderboardItem.LeaderboardEntry) holder.s()).leaderboard.highlighted;
                View itemView = holder.a;
                itemView.setEnabled(enabled);
                itemView.setOnClickListener(new LeaderboardEntryClick(holder));
                return x_2.a;
        }
    }
}
