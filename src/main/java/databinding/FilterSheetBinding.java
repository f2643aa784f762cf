/*
 * Inflates the filter sheet layout and finds its views by id in one step. The constructor is
 * private, so inflate is the only way to get one. getRoot hands the inflated root to whoever shows
 * the sheet.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vanniktech.ui.Button;
import com.vanniktech.ui.CheckBox;
import com.vanniktech.ui.DateRangeView;
import com.vanniktech.ui.IconView;
import com.vanniktech.ui.RecyclerView;
import com.vanniktech.wizard.R;

/**
 * Views of the filter sheet (layout wizard_filter_sheet): player chips with select-all and clear,
 * the "only between" box, the date range and the apply button.
 */
public final class FilterSheetBinding implements ViewBinding {
    public final View root;
    public final RecyclerView playersRecyclerView;
    public final IconView clearIcon;
    public final IconView selectAllIcon;
    public final CheckBox onlyBetween;
    public final DateRangeView dateRangeView;
    public final Button applyFilterButton;

    private FilterSheetBinding(View root, RecyclerView playersRecyclerView, IconView clearIcon, IconView selectAllIcon, CheckBox onlyBetween, DateRangeView dateRangeView, Button applyFilterButton) {
        this.root = root;
        this.playersRecyclerView = playersRecyclerView;
        this.clearIcon = clearIcon;
        this.selectAllIcon = selectAllIcon;
        this.onlyBetween = onlyBetween;
        this.dateRangeView = dateRangeView;
        this.applyFilterButton = applyFilterButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FilterSheetBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root stays detached, and the caller attaches
        // it where the sheet is shown.
        View root = inflater.inflate(R.layout.wizard_filter_sheet, null, false);
        // The arguments must follow the constructor order. Each generic findViewById is cast to
        // its parameter type here, so a view of another type in the layout throws
        // ClassCastException at this point. An id missing from the layout yields a null field.
        return new FilterSheetBinding(
                root,
                root.findViewById(R.id.wizard_filter_players),
                root.findViewById(R.id.wizard_filter_clear),
                root.findViewById(R.id.wizard_filter_select_all),
                root.findViewById(R.id.wizard_filter_only_between),
                root.findViewById(R.id.wizard_filter_date_range),
                root.findViewById(R.id.wizard_filter_apply));
    }
}
