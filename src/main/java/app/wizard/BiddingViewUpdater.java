/*
 * Two updaters share one Function1 class, and kind picks which one runs. Kind 0 binds one row of a
 * selection list: it shows the item's title, restores its checked state from the dialog's
 * selectedMap and installs a listener that writes changes back to that map. Any other kind serves
 * a bidding screen. It enables or disables the save button from the players' current bids, and for
 * one bidding type it also fills in and shows how many bids remain. Both branches return Unit, as
 * Function1 expects.
 */
package app.wizard;

import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity;
import com.vanniktech.ui.Button;
import com.vanniktech.ui.CheckBox;
import com.vanniktech.ui.PrimaryTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import cards.ItemBinding;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import databinding.WizardBiddingBinding;
import feature.wizard.currentgame.CurrentWizardPlayerBiddingRound;
import feature.wizard.currentgame.PlayerBiddingView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.vanniktech.wizard.R;

public final class BiddingViewUpdater implements Function1 {
  /**
   * Selects the branch in invoke: 0 for the selection row, any other value for the bidding check.
   * The three Object fields are cast to different types in each branch, so they must be passed to
   * match kind.
   */
  public final int kind;
  public final Object target;
  public final Object state;
  public final Object owner;

  public BiddingViewUpdater(Object target, Object state, Object owner, int kind) {
    this.kind = kind;
    this.target = target;
    this.state = state;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean enabled;
    switch (this.kind) {
      case 0:
        List payloads = (List) obj;
        Intrinsics.checkNotNullParameter(payloads, "it");
        ItemBinding itemBinding = (ItemBinding) this.target;
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) this.state;
        String title = ((SelectionItem) holder.getItem()).title;
        CheckBox checkBox = itemBinding.checkBox;
        checkBox.setText(title);
        SelectionDialogFragment dialog = (SelectionDialogFragment) this.owner;
        LinkedHashMap checkedStates = dialog.selectedMap;
        // MapsKt.getValue throws NoSuchElementException when the item's id has no entry, so every
        // listed item must be in selectedMap before its row binds.
        checkBox.setChecked(((Boolean) MapsKt.getValue(checkedStates, ((SelectionItem) holder.getItem()).itemId)).booleanValue());
        // The listener is attached after the stored state is restored and is replaced on every
        // bind, so a reused row writes to the entry of the item it now shows.
        checkBox.setOnCheckedChangeListener(new SelectionItemCheckedListener(dialog, holder));
        return Unit.INSTANCE;
      default:
        Unit it = (Unit) obj;
        CurrentWizardPlayerBiddingRound round = (CurrentWizardPlayerBiddingRound) this.target;
        // Only ordinals 0 and 1 of the bidding type are handled; any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = round.wizardBiddingType.ordinal();
        ArrayList playerBids = (ArrayList) this.state;
        WizardBiddingActivity activity = (WizardBiddingActivity) this.owner;
        int maxBiddingValue = round.maxBiddingValue;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            Iterable<PlayerBiddingView> bidViews = playerBids;
            // A player without a bid counts as 0; for example, bids 1, 2 and none sum to 3.
            int bidSum = 0;
            for (PlayerBiddingView playerBiddingView : bidViews) {
                Integer bid = playerBiddingView.getPlayerBidding().value;
                bidSum += bid != null ? bid.intValue() : 0;
            }
            WizardBiddingBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String bombsText = binding.bombsCount.getText().toString();
            // Integer.parseInt throws NumberFormatException if the bombs count text is not a whole
            // number. The result is clamped at 0: with a maximum of 5 and 2 bombs, 3 remain; with
            // 7 bombs, 0 remain instead of -2.
            int remaining = Math.max(0, maxBiddingValue - Integer.parseInt(bombsText));
            WizardBiddingBinding remainingBinding = activity.binding;
            if (remainingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The remaining count picks both the plural form and the number shown in it.
            String quantityString = activity.getResources().getQuantityString(R.plurals.wizard_bidding_remaining, remaining, Integer.valueOf(remaining));
            remainingBinding.remaining.setText(quantityString);
            WizardBiddingBinding visibilityBinding = activity.binding;
            if (visibilityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            PrimaryTextView remainingTextView = visibilityBinding.remaining;
            remainingTextView.setVisibility(android.view.View.VISIBLE);
            WizardBiddingBinding saveBinding = activity.binding;
            if (saveBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Save is enabled only when the bids add up to exactly the remaining count; with 3
            // remaining, bids summing to 3 enable it and sums of 2 or 4 do not.
            saveBinding.save.setEnabled(bidSum == remaining);
            return Unit.INSTANCE;
        } else {
            WizardBiddingBinding binding = activity.binding;
            if (binding != null) {
                Button button = binding.save;
                Iterable<PlayerBiddingView> bidViews = playerBids;
                // An empty player list leaves save enabled. Otherwise the loop stops at the first
                // bid above maxBiddingValue, and a missing bid counts as 0, so it never disables
                // save. Example: with a maximum of 3, bids 2 and 4 disable save.
                if (playerBids.isEmpty()) {
                    enabled = Boolean.TRUE;
                } else {
                    enabled = Boolean.TRUE;
                    for (PlayerBiddingView playerBiddingView : bidViews) {
                        Integer bid = playerBiddingView.getPlayerBidding().value;
                        if ((bid != null ? bid.intValue() : 0) > maxBiddingValue) {
                            enabled = Boolean.FALSE;
                            break;
                        }
                    }
                }
                button.setEnabled(enabled.booleanValue());
                return Unit.INSTANCE;
            }
            // Reached only when the activity's binding is still null, which throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
  }
}
