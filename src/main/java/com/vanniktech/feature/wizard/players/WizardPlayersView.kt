package com.vanniktech.feature.wizard.players

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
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
import databinding.WizardPlayersBinding
import dialog.showHelpDialog
import dialog.showInputDialog
import feature.wizard.currentgame.CurrentWizardGame
import game.Formula
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import mapping.toGamePlayer
import rules.createRounds
import rules.roundCount
import rx.addTo
import rx.consume
import rx.observe
import app.ui.ActionItem
import app.ui.ActionItemAdapter
import app.ui.ActionListener
import app.ui.ActionSelectable
import app.ui.BaseActivity
import app.ui.TransitionType
import ui.applyTransition
import ui.getHostActivity
import util.setVisible
import app.wizard2.AppContainer
import app.wizard2.WizardGameConfiguration
import app.wizard2.WizardPlayer
import wizard.describeFormula
import wizard.showFormulaPicker
import wizard.toBoundItem
import wizard.wizardContainer

public class WizardPlayersView public constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ActionItemAdapter.ChangeListener<WizardPlayer> {
  /**
   * Binds each required child in turn; the first one missing throws, and its resource name is put
   * in the message.
   */
  private val binding: WizardPlayersBinding = run {
    LayoutInflater.from(context).inflate(2131427519, this)
    // Remembers the view that is looked up, so a missing one can be reported.
    var id = 2131230985
    val configView = ViewBindings.findChildViewById<AnyConfigurationVerticalView>(this, id)
    if (configView != null) {
      id = 2131231180
      val button = ViewBindings.findChildViewById<Button>(this, id)
      if (button != null) {
        id = 2131231181
        val checkBox = ViewBindings.findChildViewById<CheckBox>(this, id)
        if (checkBox != null) {
          id = 2131231186
          val tintedText = ViewBindings.findChildViewById<PrimaryTintedCompoundTextView>(this, id)
          if (tintedText != null) {
            id = 2131231202
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(this, id)
            if (recyclerView != null) {
              return@run WizardPlayersBinding(this, configView, button, checkBox, tintedText, recyclerView)
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
  /**
   * Not synchronized, because it is only accessed on the main thread.
   */
  private val adapter by lazy(LazyThreadSafetyMode.NONE) { ActionItemAdapter<WizardPlayer>(this) }

  init {
    orientation = VERTICAL
  }

  override fun onCreateClick() {
    val q = getHostActivity(context)
    addTo(compositeDisposable, showInputDialog(
      q,
      q.getString(2131820670),
      null,
      null,
      q.getString(2131820648),
    ).result.hide().consume { (name, number) ->
      q.lifecycleScope.launch {
        wizardContainer(q).playerRepository.insert(name, number)
      }
    })
  }

  /**
   * initialGameConfiguration only seeds the shown values. Every later change is written to
   * container.settings.
   */
  public fun setUp(initialGameConfiguration: WizardGameConfiguration) {
    val q = getHostActivity(context)
    binding.recyclerView.layoutManager = FlexboxLayoutManager(context)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.isNestedScrollingEnabled = false

    val container = wizardContainer(q)
    q.lifecycleScope.launch {
      val repository = container.playerRepository
      // Emits again whenever the player table changes, so players inserted from onCreateClick show
      // up without a manual refresh.
      repository.database.wizardPlayerQueries.selectAll().asFlow().mapToList(repository.context).collect { players: List<WizardPlayer> ->
        val visible = players.isNotEmpty()
        binding.checkBox.setVisible(visible)
        binding.button.setVisible(visible)
        adapter.setItems(
          listOf(ActionItemAdapter.AdapterRow.CreateRow) + players.map { toBoundItem(it) },
        )
      }
    }

    addTo(compositeDisposable, binding.tintedText.clicks().observe {
      showHelpDialog(q)
    })

    binding.configView.setup(
      title = q.getString(2131821040),
      value = describeFormula(q, initialGameConfiguration.formula),
      onClick = { showFormulaPicker(q, ActionHandler(q, this, container)) },
    )

    // Set before subscribing. checkedChanges emits the current state on subscribe, so the first
    // emission writes back the same value.
    binding.checkBox.isChecked = initialGameConfiguration.playRoundsBackDown

    addTo(compositeDisposable, binding.checkBox.checkedChanges().observeOn(AndroidSchedulers.mainThread()).observe {
      val settings = container.settings
      settings.gameConfiguration = settings.gameConfiguration.copy(playRoundsBackDown = it)
    })

    addTo(compositeDisposable, adapter.selection.selectionChanges.hide().observe {
      binding.button.isEnabled = it.isNotEmpty()
    })

    addTo(compositeDisposable, binding.button.clicks().observe {
      // The selection is copied so later selection changes cannot alter the game being built.
      val selectedIds = adapter.selection.selected.toSet()
      val settings = container.settings
      val gameConfiguration = settings.gameConfiguration
      val selectedPlayers = container.playerRepository.select(selectedIds)
      val players = selectedPlayers.map { toGamePlayer(it) }
      // Depends on the player count and the back-down option, and is passed on to createRounds.
      val roundCount = roundCount(players, gameConfiguration.playRoundsBackDown)
      val now = container.clock.now()
      val rounds = createRounds(roundCount, players)
      // Written to settings before the activity starts, with the formula and option read at click
      // time.
      settings.currentGame = CurrentWizardGame(
        gameConfiguration.playRoundsBackDown,
        gameConfiguration.formula,
        now,
        players,
        roundCount,
        rounds,
      )
      val intent = Intent(q, WizardCurrentGameActivity::class.java).putExtra("arg-ui-animation-type", 1)
      q.startActivity(intent, null)
      applyTransition(q, TransitionType.MODALLY)
    })
  }

  private class ActionHandler(
    private val q: BaseActivity,
    private val view: WizardPlayersView,
    private val container: AppContainer,
  ) : ActionListener {
    override fun onActionSelected(action: ActionItem) {
      // The selected action must be an ActionSelectable whose stringId is a Formula constant name;
      // otherwise the cast or valueOf throws.
      val formula = Formula.valueOf((action as ActionSelectable).stringId)
      val settings = container.settings
      val gameConfiguration = settings.gameConfiguration
      settings.gameConfiguration = gameConfiguration.copy(formula = formula)
      // The label is set only once in setUp, so it has to be refreshed here after a new formula is
      // stored.
      view.binding.configView.setValue(describeFormula(q, formula))
    }
  }
}
