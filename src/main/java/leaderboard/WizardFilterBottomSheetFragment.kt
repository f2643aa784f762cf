package leaderboard

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.internal.ads.qk
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vanniktech.ui.IconView
import com.vanniktech.ui.PrimaryTextView
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView
import databinding.FilterSheetBinding
import extensions.setVisible
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.rx.subject.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import rx.plusAssign
import rx.subscribeNext
import theme.appTheme
import theme.formatter
import theme.setBottomSheetBackground
import app.ui.ActionItemAdapter
import app.ui.BaseActivity
import app.ui.DateRangeClickListener
import app.ui.DateRangeLoader
import app.ui.SheetExpandListener
import app.ui.TextStyleLoader
import ui.getHostActivity
import wizard.PlayerRecord
import app.wizard2.WizardFilter
import wizard.appComponent
import wizard.toBoundItem
import kotlin.random.Random

class WizardFilterBottomSheetFragment : BottomSheetDialogFragment(), ActionItemAdapter.ChangeListener<PlayerRecord> {
    private var allChecked = false
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var selectedIds: Set<String> = setOf()
    val filterSubject = PublishSubject.create<WizardFilter>()
    private val wizardDisposables = CompositeDisposable()

    private val adapter: ActionItemAdapter<PlayerRecord> by lazy(LazyThreadSafetyMode.NONE) { ActionItemAdapter(this) }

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
        val context = requireContext().getHostActivity()
        val filterSheetBinding = FilterSheetBinding.inflate(LayoutInflater.from(context))

        val surfaceColor = context.appTheme().makeColorStateList(context).surface
        filterSheetBinding.root.setBackgroundColor(surfaceColor)

        dialog.setContentView(filterSheetBinding.root)
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setBottomSheetBackground(context, surfaceColor)

        filterSheetBinding.playersRecyclerView.setLayoutManager(FlexboxLayoutManager(context))
        filterSheetBinding.playersRecyclerView.setAdapter(adapter)

        // The collection is tied to the host activity's lifecycle, not to this fragment's view.
        context.lifecycleScope.launch {
            val wizardRepository = context.appComponent().wizardRepository
            val playerRecords = wizardRepository.database.wizardPlayerQueries
                .allPlayers()
                .asFlow()
                .mapToList(wizardRepository.dispatcher)

            // The block runs once per query result. setOnClickListener replaces the previous
            // listener, so the icons keep exactly one handler each.
            playerRecords.collect { newPlayers ->
                filterSheetBinding.clearIcon.setOnClickListener {
                    adapter.deselectAll()
                }

                filterSheetBinding.selectAllIcon.setOnClickListener {
                    adapter.selectAll()
                }
                val boundItems = newPlayers.map { it.toBoundItem() }
                // The stored ids are re-applied on every query emission, before the new items are
                // placed, so the selection carries over a list refresh.
                adapter
                    .selection
                    .selected = selectedIds
                adapter.replaceItems(boundItems)

                // Only players present in the current result count, so ids of removed players drop
                // out of the summary.
                updateSummaryText(filterSheetBinding, context, newPlayers.filter { it.playerId in selectedIds })
            }
        }

        // Restores the checkbox state handed in through show().
        filterSheetBinding.allCheckBox.setChecked(allChecked)

        val appComponent = context.appComponent()
        val renderDate = context.appComponent()::renderDate
        val startDateProvider = { startDate }
        val endDateProvider = { endDate }
        val startDateCallback = { date: LocalDate? -> startDate = date }
        val endDateCallback = { date: LocalDate? -> endDate = date }
        val clock = appComponent.clock

        val dateRangeView = filterSheetBinding.dateRangeView
        val dateRangeContext = dateRangeView.context.getHostActivity()
        val dateRangeBinding: qk = dateRangeView.y
        val titleView = dateRangeBinding.b as PrimaryTextView
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.resources.getDimension(2131099822) * 1.0f)
        // The clear icon is only shown while at least one of the dates is set.
        val clearDatesIcon = dateRangeBinding.c as IconView
        clearDatesIcon.visibility = if (startDate == null && endDate == null) View.INVISIBLE else View.VISIBLE
        clearDatesIcon.setOnClickListener(DateRangeClickListener(dateRangeView, renderDate, startDateCallback, endDateCallback))

        val startTitle = dateRangeContext.getString(2131820973)
        val startText = renderDate(startDate)
        val startDateLoader = DateRangeLoader(dateRangeContext, startTitle, startDateProvider, clock, startDateCallback, dateRangeView, renderDate)
        (dateRangeBinding.d as AnyConfigurationVerticalView).a(startTitle, startText, startDateLoader)

        val endTitle = dateRangeContext.getString(2131820686)
        val endText = renderDate(endDate)
        val endDateLoader = TextStyleLoader(dateRangeContext, endTitle, endDateProvider, clock, endDateCallback, dateRangeView, renderDate)
        (dateRangeBinding.a as AnyConfigurationVerticalView).a(endTitle, endText, endDateLoader)

        // Keeps selectedIds current, so the apply button and later query emissions use the latest
        // selection.
        wizardDisposables += g5.u_2(g5.p_2(adapter.selection.changes))
            .subscribeNext { selected ->
                selectedIds = selected
            }

        val button = filterSheetBinding.applyFilterButton
        wizardDisposables += d3.b_2.b(button)
            .subscribeNext {
                filterSubject.onNext(
                    WizardFilter(
                        id = Random.nextLong(),
                        onlyBetween = filterSheetBinding.allCheckBox.isChecked,
                        playerIds = selectedIds,
                        startDate = startDate,
                        endDate = endDate,
                    ),
                )
            }

        bottomSheetDialog.setOnShowListener(
            SheetExpandListener(bottomSheetDialog),
        )

        return dialog
    }

    private fun updateSummaryText(
        binding: FilterSheetBinding,
        context: BaseActivity,
        selectedPlayers: List<PlayerRecord>,
    ) {
        val summaryTextView: TextView = binding.allCheckBox
        // The summary is hidden while no player is selected. A null result from joinNames is shown
        // as an empty string.
        summaryTextView.setVisible(selectedPlayers.isNotEmpty())
        val names = context
            .formatter()
            .joinNames(selectedPlayers.map { it.playerName })
        summaryTextView.text = context.getString(2131821070, names ?: "")
    }

    /**
     * Seeds the fields before showing, because onCreateDialog reads selectedIds, allChecked and
     * both dates to build the initial views.
     */
    fun show(activity: FragmentActivity, filter: WizardFilter) {
        selectedIds = filter.playerIds
        allChecked = filter.onlyBetween
        startDate = filter.startDate
        endDate = filter.endDate
        show(activity.supportFragmentManager, "BottomSheetActions")
    }
}
