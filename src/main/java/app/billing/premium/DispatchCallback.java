/*
 * Bundles four unrelated callbacks into one Function1. The kind fixed at construction picks the
 * branch, and first and second carry that branch's captured objects; they must have the types the
 * branch casts them to, or invoke throws ClassCastException. Kind 0 reports a failed premium
 * purchase and then runs a follow-up action. Kind 1 binds a locale row's language and click
 * listener. Kind 2 binds the leaderboard query's parameters. Any other kind turns the filter
 * sheet's state into a WizardFilter and emits it.
 */
package app.billing.premium;

import android.view.View;

import app.ui.ActionItemAdapter;
import app.bindings.LocaleEntryBinding;
import app.cash.sqldelight.db.SqlPreparedStatement;
import app.logging.Logger;
import app.languages.Language;
import app.locales.LocaleClickListener;
import app.locales.LocaleRow;
import app.wizard2.WizardUtils;
import app.ui.BaseActivity;
import app.ui.ContextExtensionsKt;
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import databinding.FilterSheetBinding;
import app.wizard2.WizardFilter;
import app.wizard2.WizardGame;
import app.wizard2.WizardPlayerGameQueries;
import com.vanniktech.feature.languages.LocaleEntryView;
import com.vanniktech.feature.languages.LocalesActivity;
import com.vanniktech.ui.CheckBox;
import com.vanniktech.wizard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import wizard.WizardFilterBottomSheet;

import java.util.List;
import java.util.Set;

public final class DispatchCallback implements Function1 {

  public final int kind;
  public final Object first;
  public final Object second;


  /**
   * The parameter order (first, kind, second) differs from the field order, so callers must pass
   * kind as the middle argument.
   */
  public DispatchCallback(final Object first, final int kind, final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object value) {
    final Object second = this.second;
    final Object first = this.first;
    switch (kind) {
      case 0: {
        final Throwable t = (Throwable) value;
        final BaseActivity baseActivity = (BaseActivity) first;
        // The toast is shown before anything else, so the user sees it even if the logging below
        // throws.
        ContextExtensionsKt.showToast(baseActivity, R.string.wizard_error_generic);
        final Logger logSink = WizardUtils.appComponent(baseActivity).getLogger();
        // A null throwable throws NullPointerException here, so neither the log entry nor the
        // follow-up action in second runs.
        Intrinsics.checkNotNull((Object) t);
        logSink.error("InAppPurchase", "Failed to buy premium", t);
        ((Function0) second).invoke();
        return Unit.INSTANCE;
      }
      case 1: {
        final List list = (List) value;
        Intrinsics.checkNotNullParameter((Object) list, "it");
        final LocaleEntryBinding binding = (LocaleEntryBinding) first;
        final AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) second;
        // The holder's item must be a LocaleRow, and its language is what the entry view displays.
        final Language language = ((LocaleRow) holder.getItem()).language;
        final LocaleEntryView view = (LocaleEntryView) binding.root;
        view.setLanguage(language);
        // The listener is given the holder itself rather than the language read above.
        view.setOnClickListener(new LocaleClickListener(0, holder));
        return Unit.INSTANCE;
      }
      case 2: {
        // Eight parameters are bound at indices 0 to 7 in the order includeAll, includeRange,
        // start, includeRange, end, includeAll, start, end; the placeholders in the SQL text must
        // follow exactly this order, so moving a bind breaks the query.
        final SqlPreparedStatement statement = (SqlPreparedStatement) value;
        Intrinsics.checkNotNullParameter((Object) statement, "$this$executeQuery");
        final WizardPlayerGameQueries wizardPlayerGameQueries = (WizardPlayerGameQueries) first;
        final WizardGame.Adapter gameAdapter = wizardPlayerGameQueries.gameAdapter;
        // getClass() only makes a null adapter fail here with NullPointerException.
        gameAdapter.getClass();
        final WizardPlayerGameQueries.LeaderboardQuery query = (WizardPlayerGameQueries.LeaderboardQuery) second;
        final kotlinx.datetime.Instant rangeStart = query.rangeStart;
        Intrinsics.checkNotNullParameter((Object) rangeStart, "value");
        // Instants are bound as epoch milliseconds, so an instant one second after the epoch is
        // bound as 1000.
        final long start = rangeStart.toEpochMilliseconds();
        gameAdapter.getClass();
        final kotlinx.datetime.Instant rangeEnd = query.rangeEnd;
        Intrinsics.checkNotNullParameter((Object) rangeEnd, "value");
        final long end = rangeEnd.toEpochMilliseconds();
        final boolean includeAll = query.includeAll;
        statement.bindBoolean(0, includeAll);
        final boolean includeRange = query.includeRange;
        statement.bindBoolean(1, includeRange);
        statement.bindLong(2, start);
        statement.bindBoolean(3, includeRange);
        statement.bindLong(4, end);
        statement.bindBoolean(5, includeAll);
        statement.bindLong(6, start);
        statement.bindLong(7, end);
        return Unit.INSTANCE;
      }
      // Rebuilds the filter from the sheet's current state and emits it on the sheet's filter
      // subject after dismissing the sheet.
      default:
        final Unit it = (Unit) value;
        final WizardFilterBottomSheet wizardFilterBottomSheet = (WizardFilterBottomSheet) first;
        // The sheet is dismissed first, and its binding and dates are still read afterwards to
        // build the filter.
        wizardFilterBottomSheet.dismiss();
        // defaultFilter is read here but never passed on.
        final Object defaultFilter = WizardFilter.DEFAULT;
        final FilterSheetBinding binding = (FilterSheetBinding) second;
        // The player chips' adapter holds the current selection.
        final Set<String> selectedNames = ((ActionItemAdapter) binding.playersRecyclerView.getAdapter()).selection.selected;
        final View onlyBetween = (CheckBox) binding.onlyBetween;
        Intrinsics.checkNotNullExpressionValue((Object) onlyBetween, "onlyBetween");
        boolean checked = false;
        // Visibility 0 is View.VISIBLE, so the box counts only when it is both shown and checked;
        // a hidden box that is checked yields false.
        if (onlyBetween.getVisibility() == 0 && ((CheckBox) binding.onlyBetween).isChecked()) {
          checked = true;
        }
        // The selected names, the checkbox result and the sheet's stored start and end dates go
        // into the new filter, with null for the third argument.
        final WizardFilter wizardFilter = new WizardFilter(selectedNames, checked, null, wizardFilterBottomSheet.startDate, wizardFilterBottomSheet.endDate);
        // Subscribers of the filter subject receive the new filter after the sheet has been
        // dismissed.
        wizardFilterBottomSheet.getFilterSubject().onNext(wizardFilter);
        return Unit.INSTANCE;
    }
  }
}
