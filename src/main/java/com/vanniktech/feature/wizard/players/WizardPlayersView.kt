/*
 * A vertical layout where the user picks Wizard players, creates new ones, chooses a scoring
 * formula and whether rounds are played back down, then starts a game. setUp connects everything.
 * It fills the adapter from the playable-players query with a create row first, and it writes
 * checkbox changes to the settings store. It also sends selection changes and start clicks to
 * callbacks. Rx subscriptions are added to compositeDisposable, and database work runs in
 * coroutines on the host activity's lifecycleScope. startCurrentGame turns the ordered selection
 * and the stored configuration into a CurrentWizardGame, saves it, and opens the game screen.
 */
package com.vanniktech.feature.wizard.players

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.premium.UpdatePlayerCountCallback
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.ui.Button
import com.vanniktech.ui.CheckBox
import com.vanniktech.ui.LinearLayout
import com.vanniktech.ui.PrimaryTintedCompoundTextView
import com.vanniktech.ui.RecyclerView
import com.vanniktech.ui.configuration.AnyConfigurationVerticalView
import com.vanniktech.wizard.R
import converters.ModelConverter
import databinding.WizardPlayersBinding
import feature.wizard.currentgame.CurrentWizardGame
import feature.wizard.currentgame.Formula
import helpers.ListHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.player.showPlayerDialog
import app.ui.ActionItem
import app.ui.ActionItemAdapter
import app.ui.ActionListener
import app.ui.ActionSelectable
import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.ui.ContextExtensionsKt
import app.ui.TransitionType
import app.wizard2.AppContainer
import app.wizard2.WizardGameConfiguration
import app.wizard2.WizardPlayer
import app.wizard2.WizardUtils
import wizard.players.support.FormulaPickerLauncher
import wizard.players.support.StartGameCallback
import wizard.toBoundItem

public class WizardPlayersView public constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ActionItemAdapter.ChangeListener<WizardPlayer> {
  /**
   * Inflates the layout into this view, then looks up each required child in a fixed order; the
   * first one that cannot be found stops the chain.
   */
  @JvmField val binding: WizardPlayersBinding = run {
    LayoutInflater.from(context).inflate(R.layout.wizard_players_view, this)
    // Remembers the view that is looked up, so a missing one can be reported.
    var id = R.id.wizard_players_formula
    val formula = ViewBindings.findChildViewById<AnyConfigurationVerticalView>(this, id)
    if (formula != null) {
      id = R.id.wizard_players_start
      val start = ViewBindings.findChildViewById<Button>(this, id)
      if (start != null) {
        id = R.id.wizard_players_back_down
        val backDown = ViewBindings.findChildViewById<CheckBox>(this, id)
        if (backDown != null) {
          id = R.id.wizard_players_help
          val help = ViewBindings.findChildViewById<PrimaryTintedCompoundTextView>(this, id)
          if (help != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, id)
            if (recyclerView != null) {
              return@run WizardPlayersBinding(this, formula, start, backDown, help, recyclerView)
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; for example, if the start button is missing, id
    // still holds wizard_players_start and the message names that resource.
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
  /**
   * Created on first use without synchronization; this view is passed as the adapter's change
   * listener, which is how onChanged gets called.
   */
  val adapter by lazy(LazyThreadSafetyMode.NONE) { ActionItemAdapter<WizardPlayer>(this) }

  init {
    orientation = VERTICAL
  }

  /** The create chip: asks for a name and a colour, then stores the new player. */
  override fun onChanged() {
    val activity = ContextExtensionsKt.getHostActivity(context)
    // Each (name, colour) pair the dialog emits starts a coroutine on the activity's
    // lifecycleScope, so the insert is tied to that lifecycle; the list is not touched here,
    // because adapter items are only set by the collector in setUp.
    compositeDisposable.add(showPlayerDialog(
      activity,
      activity.getString(R.string.wizard_new_player),
      null,
      null,
      activity.getString(R.string.wizard_create_player),
    ).selectionSubject.hide().subscribe { (name, color) ->
      activity.lifecycleScope.launch {
        create(activity, name, color.value)
      }
    })
  }

  /**
   * Each call launches another collector and adds another set of subscriptions, so it is meant to
   * run once per view.
   */
  public fun setUp(initialGameConfiguration: WizardGameConfiguration) {
    val activity = ContextExtensionsKt.getHostActivity(context)
    binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
    binding.recyclerView.adapter = adapter
    // Disabling nested scrolling lets the list scroll along with its parent instead of scrolling
    // on its own.
    binding.recyclerView.isNestedScrollingEnabled = false

    val container = WizardUtils.appComponent(activity)
    activity.lifecycleScope.launch {
      val repository = container.repository
      // Re-runs the query on every change to the player table, maps rows on the repository
      // dispatcher and collects on the lifecycleScope until the activity's lifecycle ends.
      repository.database.playerQueries.selectPlayable().asFlow().mapToList(repository.dispatcher).collect { players: List<WizardPlayer> ->
        val visible = players.isNotEmpty()
        // With no playable players, start and back-down are hidden and the list holds only the
        // create row.
        binding.backDown.visibility = if (visible) VISIBLE else GONE
        binding.start.visibility = if (visible) VISIBLE else GONE
        // The create row always comes first, followed by the players in query order.
        adapter.items =
          listOf<ActionItemAdapter.AdapterRow>(ActionItemAdapter.AdapterRow.CreateRow.INSTANCE) + players.map { toBoundItem(it) }
      }
    }

    compositeDisposable.add(binding.help.clicks().subscribe {
      AlertDialog.Builder(activity)
        .setTitle(R.string.wizard_players_help)
        .setMessage(R.string.wizard_players_help_message)
        .setPositiveButton(R.string.wizard_dialog_ok, null)
        .show()
    })

    binding.formula.setup(
      activity.getString(R.string.wizard_formula),
      WizardUtils.describeFormula(activity, initialGameConfiguration.formula),
      FormulaPickerLauncher(activity, this, container),
    )

    // Must run before the subscription below: checkedChanges emits the current state on subscribe,
    // so the stored configuration is immediately written back with this initial value.
    binding.backDown.isChecked = initialGameConfiguration.playRoundsBackDown

    compositeDisposable.add(binding.backDown.checkedChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
      val settings = container.settingsStore
      // Replaces only the back-down flag and keeps the stored formula.
      settings.wizardGameConfiguration = WizardGameConfiguration(it, settings.wizardGameConfiguration.formula)
    })

    // Every change in the chip selection is forwarded to the player-count callback.
    compositeDisposable.add(adapter.selection.selectedFlow.hide().subscribe {
      UpdatePlayerCountCallback(1, this, container).invoke(it)
    })

    compositeDisposable.add(binding.start.clicks().subscribe { StartGameCallback(activity, this, container).invoke(it) })
  }

  companion object {
    /** Stores a new player with a fresh id. */
    @JvmStatic
    suspend fun create(activity: BaseActivity, name: String, color: Int) {
      val repository = WizardUtils.appComponent(activity).repository
      // Runs the insert on the repository's dispatcher instead of the caller's thread.
      withContext(repository.dispatcher) {
        // A random UUID gives each created player a unique id, even when two players share a name.
        repository.insertPlayer(WizardPlayer(color, UUID.randomUUID().toString(), name, false, false))
      }
    }

    /** Starts a game with the selected players and the stored configuration, and opens it. */
    @JvmStatic
    fun startCurrentGame(activity: BaseActivity, view: WizardPlayersView, container: AppContainer) {
      // Reads the selection from the view's adapter, so the order in which chips were picked
      // decides the seat order.
      val adapter = view.adapter
      // toSet drops duplicates but keeps first-seen order; if the ids [b, a] were selected and the
      // query returns a, b, sorting by index gives b, a.
      val selectedIds = adapter.selection.selected.toSet()
      val settings = container.settingsStore
      val gameConfiguration = settings.wizardGameConfiguration
      // The query returns stored order; the seats follow the order the chips were picked in.
      val selectedPlayers = container.repository.getPlayersByIds(selectedIds).sortedBy { selectedIds.indexOf(it.id) }
      val players = selectedPlayers.map { ModelConverter.convert(it) }
      // The round count depends on both the number of players and the back-down flag.
      val roundCount = ListHelper.roundCount(players, gameConfiguration.playRoundsBackDown)
      val now = container.triggerProvider.now()
      val rounds = ListHelper.defaultPlayerGames(roundCount, players)
      // The new game is saved to settings before the game activity is started.
      settings.currentGame = CurrentWizardGame(
        gameConfiguration.playRoundsBackDown,
        gameConfiguration.formula,
        now,
        players,
        roundCount,
        rounds,
      )
      val intent = Intent(activity, WizardCurrentGameActivity::class.java).putExtra("arg-ui-animation-type", 1)
      activity.startActivity(intent, null)
      // The transition is applied right after startActivity so it affects the screen that was just
      // opened.
      ActivityTransitions.applyTransition(activity, TransitionType.MODALLY)
    }
  }

  /**
   * Handles a formula pick from the picker list: it saves the pick and refreshes the formula row
   * shown in this view.
   */
  class ActionHandler(
    private val activity: BaseActivity,
    private val view: WizardPlayersView,
    private val container: AppContainer,
  ) : ActionListener {
    override fun onActionSelected(action: ActionItem) {
      // The selected action must be an ActionSelectable whose id is a Formula constant name;
      // otherwise the cast or valueOf throws.
      val formula = Formula.valueOf((action as ActionSelectable).id)
      val settings = container.settingsStore
      val gameConfiguration = settings.wizardGameConfiguration
      // Keeps the stored back-down flag and replaces only the formula.
      settings.wizardGameConfiguration = WizardGameConfiguration(gameConfiguration.playRoundsBackDown, formula)
      // Updates the formula row's text so it matches the value just stored.
      view.binding.formula.setValue(WizardUtils.describeFormula(activity, formula))
    }
  }
}
