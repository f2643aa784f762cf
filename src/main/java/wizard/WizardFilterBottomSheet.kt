/*
 * Lets the user build a WizardFilter from a set of player ids picked as chips, a checkbox and
 * optional start and end dates. The caller seeds the state through show(activity, filter), and
 * onCreateDialog then builds every view from that state. The player list comes from the
 * repository's players flow and may refresh while the sheet is open. Chip changes reach
 * selectedIds through the adapter's selectedFlow, and the date loaders and callbacks write
 * startDate and endDate. The apply button dismisses the sheet and emits the assembled filter on
 * filterSubject. Rx subscriptions live in wizardDisposables and are cleared when the view is
 * destroyed.
 */
package wizard

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.premium.RemoveAdsErrorHandler
import app.core.TextFormatter
import app.wiring.RxUtils
import app.wizard2.WizardDatabaseAction
import app.wizard2.WizardPlayer
import app.wizard2.WizardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding4.view.clicks
import com.vanniktech.ui.IconView
import com.vanniktech.ui.PrimaryTextView
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView
import com.vanniktech.ui.databinding.DateRangeViewBinding
import com.vanniktech.wizard.R
import databinding.FilterSheetBinding
import dates.formatDateTime
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import timeformat.TextLength
import app.ui.ActionItemAdapter
import app.ui.BaseActivity
import app.ui.ContextExtensionsKt
import app.ui.DateRangeClickListener
import app.ui.DateRangeLoader
import app.ui.SheetExpandListener
import app.ui.DateRangeEndLoader
import app.wizard2.WizardFilter

/**
 * The sheet is passed to ActionItemAdapter as its change listener. Selection changes reach it
 * through selectedFlow instead.
 */
class WizardFilterBottomSheet : BottomSheetDialogFragment(), ActionItemAdapter.ChangeListener<WizardPlayer> {
    /**
     * Initial state of the checkbox, written only by show(). On apply, the box is read straight
     * from the view, not from this field.
     */
    private var allChecked = false
    // Read by DateRangeLoader and DateRangeEndLoader, written by WizardDatabaseAction(2) and
    // RemoveAdsErrorHandler(2), the start and end date callbacks.
    @JvmField var startDate: LocalDate? = null
    @JvmField var endDate: LocalDate? = null
    /**
     * The ids currently selected. It is seeded by show(), replaced on every selection change and
     * re-applied to the adapter on each player emission. It may hold ids of players missing from
     * the current list.
     */
    private var selectedIds: Set<String> = setOf()
    /**
     * The latest player list from the repository, used to turn selected ids into names for the
     * summary. It stays empty until the first emission.
     */
    private var players: List<WizardPlayer> = emptyList()
    /**
     * Emits one WizardFilter per press of apply. A PublishSubject replays nothing, so a subscriber
     * added after the press misses that filter.
     */
    val filterSubject = PublishSubject.create<WizardFilter>()
    private val wizardDisposables = CompositeDisposable()

    /**
     * Built on first use without locking, which is fine only because every caller here runs on the
     * main thread: the dialog setup, the flow collection in lifecycleScope and the click
     * listeners.
     */
    private val adapter: ActionItemAdapter<WizardPlayer> by lazy(LazyThreadSafetyMode.NONE) { ActionItemAdapter<WizardPlayer>(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the composite usable, so a rebuilt dialog can add
        // new subscriptions to it.
        wizardDisposables.clear()
    }

    override fun onChanged() {
        // This listener method is never meant to be reached. Any call always throws.
        throw UnsupportedOperationException("Can't be done")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The host activity, not the fragment's context, serves for inflation, colors and strings,
        // and updateSummaryText takes it as a BaseActivity.
        val context = ContextExtensionsKt.getHostActivity(requireContext())
        val filterSheetBinding = FilterSheetBinding.inflate(LayoutInflater.from(context))

        val colors = WizardUtils.appComponent(context).themedTabColors(context)
        // The screens' surface (the accent tint hid the sheet's texts and icons).
        val surfaceColor = colors.getBackgroundTint()
        filterSheetBinding.root.setBackgroundColor(surfaceColor)

        dialog.setContentView(filterSheetBinding.root)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // The sheet's container is painted the same color, so content and container show one
        // surface.
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(surfaceColor)

        // Flexbox lays the player chips out in wrapping rows.
        filterSheetBinding.playersRecyclerView.setLayoutManager(FlexboxLayoutManager(context))
        filterSheetBinding.playersRecyclerView.setAdapter(adapter)

        // The collection is tied to this sheet's lifecycle and ends when the sheet is destroyed.
        lifecycleScope.launch {
            val wizardRepository = WizardUtils.appComponent(context).repository
            val playerRecords = wizardRepository.observePlayers()

            // The block runs once per query result. setOnClickListener replaces the previous
            // listener, so the icons keep exactly one handler each.
            playerRecords.collect { newPlayers ->
                filterSheetBinding.clearIcon.setOnClickListener {
                    select(emptySet())
                }

                filterSheetBinding.selectAllIcon.setOnClickListener {
                    // Uses the player list of the emission that set this listener. Each emission
                    // replaces the listener, so this is always the latest list.
                    select(newPlayers.map { it.id }.toSet())
                }
                players = newPlayers
                val boundItems = newPlayers.map { toBoundItem(it) }
                // The stored ids are re-applied on every query emission, before the new items are
                // placed, so the selection carries over a list refresh.
                adapter
                    .selection
                    .selected = selectedIds
                adapter.setItems(boundItems)

                // Only players present in the current result count, so ids of removed players drop
                // out of the summary.
                updateSummaryText(filterSheetBinding, context, newPlayers.filter { it.id in selectedIds })
            }
        }

        // Restores the checkbox state handed in through show().
        filterSheetBinding.onlyBetween.setChecked(allChecked)

        val appComponent = WizardUtils.appComponent(context)
        val renderDate = RenderDateFunction(context)
        // These callbacks write this sheet's startDate and endDate. Each is handed both to its
        // loader and to the clear listener, so picking a date and clearing the range go through
        // the same writes.
        val startDateCallback = WizardDatabaseAction(2, this)
        val endDateCallback = RemoveAdsErrorHandler(2, this)
        val clock = appComponent.triggerProvider

        val dateRangeView = filterSheetBinding.dateRangeView
        val dateRangeContext = ContextExtensionsKt.getHostActivity(dateRangeView.context)
        val dateRangeBinding: DateRangeViewBinding = dateRangeView.binding
        val titleView = dateRangeBinding.title as PrimaryTextView
        // COMPLEX_UNIT_PX is needed because getDimension already returns pixels. A scaled unit
        // would convert the size a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.resources.getDimension(2131099822) * 1.0f)
        // The clear icon is only shown while at least one of the dates is set.
        val clearDatesIcon = dateRangeBinding.clear as IconView
        clearDatesIcon.visibility = if (startDate == null && endDate == null) View.INVISIBLE else View.VISIBLE
        clearDatesIcon.setOnClickListener(DateRangeClickListener(dateRangeView, renderDate, startDateCallback, endDateCallback))

        val startTitle = dateRangeContext.getString(2131820973)
        val startText = renderDate.formatDate(startDate)
        // The start and end loaders share the clock, date range view and renderer, and differ only
        // in title and callback.
        val startDateLoader = DateRangeLoader(dateRangeContext, startTitle, this, clock, startDateCallback, dateRangeView, renderDate)
        (dateRangeBinding.startDate as AnyConfigurationVerticalView).setup(startTitle, startText, startDateLoader)

        val endTitle = dateRangeContext.getString(2131820686)
        val endText = renderDate.formatDate(endDate)
        val endDateLoader = DateRangeEndLoader(dateRangeContext, endTitle, this, clock, endDateCallback, dateRangeView, renderDate)
        (dateRangeBinding.endDate as AnyConfigurationVerticalView).setup(endTitle, endText, endDateLoader)

        // Keeps selectedIds current, so the apply button and later query emissions use the latest
        // selection. Only changes count: the flow's replayed start value would drop the seeded ids.
        wizardDisposables.add(
            RxUtils.subscribe(adapter.selection.selectedFlow.skip(1).hide().distinctUntilChanged()) { selected ->
                selectedIds = selected
                // Names come from the latest player list, so selected ids with no loaded player
                // add no name.
                updateSummaryText(filterSheetBinding, context, players.filter { it.id in selected })
            },
        )

        val button = filterSheetBinding.applyFilterButton
        wizardDisposables.add(
            RxUtils.subscribe(button.clicks()) {
                // The sheet closes first. A hidden box counts as unchecked, even if it was checked
                // before its players were deselected.
                dismiss()
                // The player ids and dates come from the fields and the checkbox from the view at
                // press time. The third argument is always null here.
                filterSubject.onNext(
                    WizardFilter(
                        selectedIds,
                        filterSheetBinding.onlyBetween.isVisible && filterSheetBinding.onlyBetween.isChecked,
                        null,
                        startDate,
                        endDate,
                    ),
                )
            },
        )

        // The show listener is set before the dialog is returned, so it is in place for the first
        // show.
        bottomSheetDialog.setOnShowListener(
            SheetExpandListener(bottomSheetDialog),
        )

        return dialog
    }

    /**
     * Refreshes the checkbox text that names the selected players. It is called on each player
     * emission and each selection change, always with players taken from the current list.
     */
    private fun updateSummaryText(
        binding: FilterSheetBinding,
        context: BaseActivity,
        selectedPlayers: List<WizardPlayer>,
    ) {
        val summaryTextView: TextView = binding.onlyBetween
        // The summary is hidden while no player is selected. A null result from joinList is shown
        // as an empty string.
        summaryTextView.isVisible = selectedPlayers.isNotEmpty()
        val names = TextFormatter
            .from(context)
            .joinList(selectedPlayers.map { it.name })
        // The joined names are the single format argument of the string resource.
        summaryTextView.text = context.getString(2131821070, names ?: "")
    }

    /**
     * Seeds the fields before showing, because onCreateDialog reads selectedIds, allChecked and
     * both dates to build the initial views.
     */
    fun show(activity: FragmentActivity, filter: WizardFilter) {
        // An empty playerIds leaves the summary hidden until a chip is selected, since
        // updateSummaryText hides it for an empty list.
        selectedIds = filter.playerIds
        allChecked = filter.onlyBetween
        startDate = filter.startDate
        endDate = filter.endDate
        // The fragment transaction runs later, so onCreateDialog sees the fields set above.
        show(activity.supportFragmentManager, "BottomSheetActions")
    }

    /** Selects exactly the given players (select all, clear) and redraws the chips. */
    private fun select(ids: Set<String>) {
        adapter.selection.selected = ids
        // Pushing the ids into selectedFlow is what makes the subscription in onCreateDialog store
        // them in selectedIds and refresh the summary.
        adapter.selection.selectedFlow.onNext(ids)
        // Every chip is redrawn, since any of them may have changed state.
        adapter.notifyDataSetChanged()
    }

    /** The text of a picked date in the date range; a date that is not set shows "Any". */
    class RenderDateFunction(private val context: Context) {
        fun formatDate(date: LocalDate?): String =
            if (date == null) context.getString(R.string.wizard_filter_any_date) else formatDateTime(date, TextLength.SHORT)
    }
}
