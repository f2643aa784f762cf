package app.wizard;

import app.billing.api.InAppPurchase;
import app.billing.api.InventoryInApp;
import app.bindings.PlayerRowBinding;
import app.text.TextSize;
import app.ui.PlayerBannerBinder;
import app.wizard2.AppContainer;
import app.wizard2.Leaderboard;
import app.wizard2.WizardPlayerGameQueries;
import app.wizard2.WizardUtils;

import android.view.View;
import android.widget.LinearLayout;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.game.WizardGameActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;
import com.vanniktech.ui.DotView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.TextIconView;

import actions.ActivityAction;
import app.cash.sqldelight.db.SqlCursor;
import androidx.viewbinding.ViewBindings;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import feature.wizard.currentgame.PreferencesHolder;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Behavior depends on kind. 0 validates a name, 1 pairs inventory with a purchase, 2 maps a cursor
 * row to a Leaderboard, 3 applies a setting string, 4 dispatches a fixed action. Any other kind
 * binds a player row.
 */
public final class MultiActionHandler implements Function1 {
  public final int kind;
  public final Object target;

  public MultiActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Blank input is rejected before isValid is ever called.
        return Boolean.valueOf(!StringsKt.isBlank(it) && ((PlayerNameDialogFragment) this.target).capitalization.isValid(it));
      case 1:
        InAppPurchase it2 = (InAppPurchase) obj;
        Intrinsics.checkNotNullParameter(it2, "it");
        InventoryInApp inventory = (InventoryInApp) this.target;
        // Inventory must be non-null when this runs, or it throws.
        Intrinsics.checkNotNull(inventory);
        return new Pair(inventory, it2);
      case 2:
        SqlCursor cursor = (SqlCursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        // The column order is fixed: string, boolean, string, long, string, string. Any null
        // column throws.
        String s = cursor.getString(0);
        Intrinsics.checkNotNull(s);
        Boolean a10 = cursor.getBoolean(1);
        Intrinsics.checkNotNull(a10);
        boolean booleanValue = a10.booleanValue();
        String s2 = cursor.getString(2);
        Intrinsics.checkNotNull(s2);
        WizardPlayerGameQueries wizardPlayerGameQueries = (WizardPlayerGameQueries) this.target;
        wizardPlayerGameQueries.playerGameAdapter.getClass();
        Long c10 = cursor.getLong(3);
        Intrinsics.checkNotNull(c10);
        // The long is narrowed to int, so values past the int range wrap. Example: 4294967301
        // becomes 5.
        int intValue = c10.intValue();
        String s3 = cursor.getString(4);
        Intrinsics.checkNotNull(s3);
        String s4 = cursor.getString(5);
        Intrinsics.checkNotNull(s4);
        return new Leaderboard(s, booleanValue, s2, intValue, s3, s4);
      case 3:
        String it3 = (String) obj;
        Intrinsics.checkNotNullParameter(it3, "it");
        WizardCurrentGameActivity wizardCurrentGameActivity = (WizardCurrentGameActivity) this.target;
        PreferencesHolder preferencesHolder = (PreferencesHolder) ((Lazy) wizardCurrentGameActivity.textSizeLazy).getValue();
        AppContainer a11 = WizardUtils.appComponent(wizardCurrentGameActivity);
        // The parsed value goes to the settings store first, then to the preferences holder. The
        // text comes from a size entry or the decimal-only custom dialog, so it always parses.
        TextSize a12 = TextSize.parse(it3);
        a11.settingsStore.setTextSize(a12);
        preferencesHolder.getClass();
        preferencesHolder.preferences.onNext(a12);
        return Unit.INSTANCE;
      case 4:
        Long it4 = (Long) obj;
        // The Long argument is ignored; every call dispatches the same action.
        ActivityAction action = new ActivityAction(1);
        ((WizardGameActivity) this.target).dispatch(action);
        return Unit.INSTANCE;
      default:
        AdapterDelegateViewHolder adapterDelegate = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
        View view = adapterDelegate.itemView;
        // i3 always holds the id being looked up, so the exception names the first missing child.
        int i3 = 2131230806;
        TextIconView textIconView = (TextIconView) ViewBindings.findChildViewById(view, 2131230806);
        if (textIconView != null) {
            i3 = 2131230903;
            TextIconView textIconView2 = (TextIconView) ViewBindings.findChildViewById(view, 2131230903);
            if (textIconView2 != null) {
                i3 = 2131230934;
                DotView dotView = (DotView) ViewBindings.findChildViewById(view, 2131230934);
                if (dotView != null) {
                    i3 = 2131231121;
                    PrimaryTextView primaryTextView = (PrimaryTextView) ViewBindings.findChildViewById(view, 2131231121);
                    if (primaryTextView != null) {
                        i3 = 2131231211;
                        TextIconView textIconView3 = (TextIconView) ViewBindings.findChildViewById(view, 2131231211);
                        if (textIconView3 != null) {
                            i3 = 2131231371;
                            TextIconView textIconView4 = (TextIconView) ViewBindings.findChildViewById(view, 2131231371);
                            if (textIconView4 != null) {
                                PlayerRowBinding binding = new PlayerRowBinding((LinearLayout) view, textIconView, textIconView2, dotView, primaryTextView, textIconView3, textIconView4);
                                adapterDelegate.bind(new PlayerBannerBinder(adapterDelegate, binding, (WizardPlayersActivity) this.target));
                                return Unit.INSTANCE;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
    }
  }

  /**
   * Fixes kind to 2, so invoke maps cursor rows to Leaderboard objects.
   */
  public MultiActionHandler(WizardPlayerGameQueries.LeaderboardQuery query, WizardPlayerGameQueries target) {
    this.kind = 2;
    this.target = target;
  }
}
