package com.vanniktech.feature.wizard.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.billing.premium.WizardActionFunction
import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.ui.ItemLabelAdapter
import app.wiring.RxUtils
import app.wizard.MultiActionHandler
import app.wizard.PresenceMapper
import app.wizard.ResultMapper
import app.wizard2.PlayerFlowCollector
import app.wizard2.WizardPlayer
import app.wizard2.WizardPlayersItem
import app.wizard2.WizardPlayersItemHeader
import app.wizard2.WizardPlayersItemPlayer
import app.wizard2.WizardUtils
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.jakewharton.rxbinding4.view.clicks
import com.vanniktech.feature.wizard.player.databinding.WizardPlayersActivityBinding
import com.vanniktech.ui.PrimaryTextView
import com.vanniktech.wizard.R
import headers.HeaderBinding
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WizardPlayersActivity : BaseActivity() {
  /**
   * Rows are either players or section headers. Each binding claims its items by type check. The
   * rows are keyed by the item id (PresenceMapper), the player row is bound by MultiActionHandler
   * and the header row by ResultMapper.
   */
  val adapter = AsyncListDifferDelegationAdapter<Any>(
    ItemLabelAdapter { PresenceMapper(2).invoke(it) as String },
    adapterDelegate<WizardPlayersItemPlayer, Any>(
      R.layout.wizard_player_item,
      { item, _, _ -> item is WizardPlayersItemPlayer },
      { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    ) { MultiActionHandler(5, this@WizardPlayersActivity).invoke(this) },
    adapterDelegate<WizardPlayersItemHeader, Any>(
      R.layout.wizard_player_header,
      { item, _, _ -> item is WizardPlayersItemHeader },
      { parent: ViewGroup, layout: Int -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    ) {
      val header = HeaderBinding(itemView as PrimaryTextView)
      bind { payloads -> ResultMapper(header, 2, this).invoke(payloads) }
    },
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = WizardPlayersActivityBinding.inflate(layoutInflater)

    val view = binding.root

    view.setBackgroundColor(
      WizardUtils.appComponent(this)
        .themedTabColors(this)
        .getBackgroundTint(),
    )

    setContentView(view)

    setSupportActionBar(binding.toolbar)

    supportActionBar?.title = getString(R.string.wizard_players_title)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this))

    binding.recyclerView.adapter = adapter

    // Tied to lifecycleScope, so collection stops when the activity is destroyed. Each change to
    // the players table re-runs the query on the repository dispatcher.
    lifecycleScope.launch {
      val repository = WizardUtils.appComponent(this@WizardPlayersActivity).repository
      // Player rows are mapped to list items (headers for archived and deleted players) before
      // they reach the adapter.
      repository.observePlayers()
        .collect(
          PlayerFlowCollector(PlayersCollector(this@WizardPlayersActivity)),
        )
    }

    // The add button asks for a name and a colour (WizardActionFunction), then AddPlayerJob saves
    // the player.
    val clicks = RxUtils.subscribe(binding.add.clicks()) { WizardActionFunction(3, this).invoke(it) }
    // The click subscription is kept in disposables instead of being dropped.
    disposables.add(clicks)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    // Home finishes this activity rather than navigating to a parent.
    android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  /**
   * Each emission replaces the adapter's whole list. The diff callback keyed by id then works out
   * which rows changed.
   */
  internal class PlayersCollector(
    private val activity: WizardPlayersActivity,
  ) : FlowCollector<List<WizardPlayersItem>> {
    override suspend fun emit(value: List<WizardPlayersItem>) {
      activity.adapter.setItems(value)
    }
  }

  /** Saves a new, active player with the given name and colour (launched by ActionDispatcher). */
  class AddPlayerJob(
    private val activity: WizardPlayersActivity,
    private val name: String,
    private val color: Int,
  ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
      val repository = WizardUtils.appComponent(activity).repository
      withContext(repository.dispatcher) {
        repository.insertPlayer(WizardPlayer(color, UUID.randomUUID().toString(), name, false, false))
      }
    }
  }

  companion object {
    const val REQUEST_CODE = 12344
  }
}
