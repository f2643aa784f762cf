/*
 * A single Function1 class that does one of two jobs, chosen by kind, with its three constructor
 * values held as Objects and cast on use. Kind 0 handles a start date picked in a date range view:
 * it passes the date to a WizardDatabaseAction, shows it formatted in the start field and reveals
 * the clear icon. Any other kind binds a statistics row in an AdapterDelegate list: it looks up
 * the row's child views by id, wraps six of them in PlayerStatisticsViews and binds a
 * StatisticsUpdateLambda. If a child view is missing, a NullPointerException naming it ends the
 * binding.
 */
package app.ui;

import android.view.View;
import android.widget.Space;

import com.vanniktech.ui.databinding.DateRangeViewBinding;
import com.vanniktech.ui.CardView;
import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.PrimaryTextView;
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView;

import androidx.viewbinding.ViewBindings;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;
import app.wizard2.StatisticsUpdateLambda;
import app.wizard2.WizardDatabaseAction;
import wizard.WizardFilterBottomSheet.RenderDateFunction;
import databinding.PlayerStatisticsViews;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.datetime.LocalDate;
import com.vanniktech.wizard.R;

public final class SwitchLambda implements Function1 {
    /**
     * Only 0 is tested in invoke; every other value takes the statistics-row branch.
     */
    public final int kind;
    /**
     * For kind 0 this is the date formatter; for other kinds it is the value handed on as a
     * kotlin.Lazy.
     */
    public final Object configurator;
    /**
     * For kind 0 this is the WizardDatabaseAction; for other kinds it is the BaseActivity.
     */
    public final Object context;
    /**
     * For kind 0 this is the DateRangeView; for other kinds it is the CompositeDisposable.
     */
    public final Object view;

    /**
     * Kind 0 expects WizardDatabaseAction, DateRangeView and RenderDateFunction. Other kinds
     * expect BaseActivity, CompositeDisposable and the extra value. Wrong types fail with
     * ClassCastException in invoke.
     */
    public SwitchLambda(Object context, Object view, Object configurator, int kind) {
        this.kind = kind;
        this.context = context;
        this.view = view;
        this.configurator = configurator;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                // Stores the picked start date and shows it.
                LocalDate it = (LocalDate) receiver;
                ((WizardDatabaseAction) this.context).invoke(it);
                DateRangeViewBinding binding = ((DateRangeView) this.view).binding;
                ((AnyConfigurationVerticalView) binding.startDate).setValue((String) ((RenderDateFunction) this.configurator).formatDate(it));
                ((IconView) binding.clear).setVisibility(0);
                return Unit.INSTANCE;
            }
            default: {
                // Binds the row layout; every looked-up child view is required.
                AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) receiver;
                View itemView = holder.itemView;
                // id always holds the id of the view being looked up, so the error below names the
                // first child that is missing. For example, if statistics_highest is absent, id is
                // still R.id.statistics_highest when the chain falls through.
                int id = R.id.statistics_average;
                PrimaryTextView average = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_average);
                if (average != null) {
                    id = R.id.statistics_average_label;
                    // This child must exist, but it is not passed to PlayerStatisticsViews.
                    if ((PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_average_label) != null) {
                        // The row's root view is cast to CardView, so a different root type fails
                        // here with ClassCastException.
                        CardView root = (CardView) itemView;
                        id = R.id.statistics_highest;
                        PrimaryTextView highest = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_highest);
                        if (highest != null) {
                            id = R.id.statistics_highest_label;
                            PrimaryTextView highestLabel = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_highest_label);
                            if (highestLabel != null) {
                                id = R.id.statistics_lowest;
                                PrimaryTextView lowest = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_lowest);
                                if (lowest != null) {
                                    id = R.id.statistics_lowest_label;
                                    PrimaryTextView lowestLabel = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_lowest_label);
                                    if (lowestLabel != null) {
                                        id = R.id.statistics_premium;
                                        if ((PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_premium) != null) {
                                            id = R.id.statistics_space;
                                            // This child is looked up as a Space, not as a
                                            // PrimaryTextView.
                                            if ((Space) ViewBindings.findChildViewById(itemView, R.id.statistics_space) != null) {
                                                id = R.id.statistics_unlock;
                                                PrimaryTextView unlock = (PrimaryTextView) ViewBindings.findChildViewById(itemView, R.id.statistics_unlock);
                                                if (unlock != null) {
                                                    // The six views are passed in the order average,
                                                    // highest, highest label, lowest, lowest label,
                                                    // unlock.
                                                    PlayerStatisticsViews views = new PlayerStatisticsViews(average, highest, highestLabel, lowest, lowestLabel, unlock);
                                                    BaseActivity activity = (BaseActivity) this.context;
                                                    Object extra = this.configurator;
                                                    CompositeDisposable disposables = (CompositeDisposable) this.view;
                                                    // The block given to bind runs when the holder is
                                                    // bound to an item, and it uses the views found
                                                    // above.
                                                    holder.bind(new StatisticsUpdateLambda(holder, activity, views, disposables, (kotlin.Lazy) extra));
                                                    return Unit.INSTANCE;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name, so the message
                // shows statistics_highest_label rather than a number.
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
                // This follows the NullPointerException text that generated view bindings use for
                // a missing view.
                throw new NullPointerException(message);
            }
        }
    }
}
