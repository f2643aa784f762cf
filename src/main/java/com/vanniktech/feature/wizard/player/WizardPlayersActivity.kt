package com.vanniktech.feature.wizard.player

import app.adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.vanniktech.feature.wizard.player.databinding.WizardPlayersActivityBinding
import app.ui.BaseActivity
import core.DiffCallback
import core.HomeAsUp
import delegates.ItemBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ktx.applyTitle
import rx.plusAssign
import rx.subscribeOnNext
import theme.Logger
import theme.ThemeUtils
import views.clicks
import wizard.PlayerItemsCollector
import app.wizard2.WizardPlayersItem
import app.wizard2.WizardPlayersItemHeader
import app.wizard2.WizardPlayersItemPlayer
import wizard.appComponent

class WizardPlayersActivity : BaseActivity() {
  /**
   * Rows are either players or section headers. Each binding claims its items by type check.
   */
  val adapter = ItemAdapter(
    DiffCallback<WizardPlayersItem> { it.id },
    ItemBinding<WizardPlayersItemPlayer, WizardPlayersItem>(
      R.layout.wizard_player_item,
      { item, _, _ -> item is WizardPlayersItemPlayer },
      {
        bind {
          // Players are identified by name, so the move, archive and delete actions all pass only
          // this captured name to the repository.
          val name = item.name
          itemView.findViewById<TextView>(R.id.name).text = name

          // The list is not touched here. The change reaches the screen when the players query
          // emits again.
          itemView.findViewById<View>(R.id.moveUp).setOnClickListener {
            lifecycleScope.launch {
              val repository = appComponent().repository
              withContext(repository.dispatcher) { repository.movePlayerUp(name) }
            }
          }

          itemView.findViewById<View>(R.id.moveDown).setOnClickListener {
            lifecycleScope.launch {
              val repository = appComponent().repository
              withContext(repository.dispatcher) { repository.movePlayerDown(name) }
            }
          }

          itemView.findViewById<View>(R.id.archive).setOnClickListener {
            lifecycleScope.launch {
              val repository = appComponent().repository
              withContext(repository.dispatcher) { repository.togglePlayerArchived(name) }
            }
          }

          itemView.findViewById<View>(R.id.delete).setOnClickListener {
            AlertDialog.Builder(itemView.context)
              .setTitle(name)
              .setPositiveButton(android.R.string.ok) { _, _ ->
                lifecycleScope.launch {
                  appComponent().repository.deletePlayer(name)
                }
              }
              .show()
          }
        }
      },
      { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    ),
    ItemBinding<WizardPlayersItemHeader, WizardPlayersItem>(
      R.layout.wizard_player_header,
      { item, _, _ -> item is WizardPlayersItemHeader },
      {
        bind {
          (itemView as TextView).text = item.title
        }
      },
      { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) },
    ),
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = WizardPlayersActivityBinding.inflate(layoutInflater)

    val view = binding.root

    view.setBackgroundColor(
      Logger.get(this)
        .colors(this)
        .backgroundTint,
    )

    setContentView(view)

    setSupportActionBar(binding.toolbar)
    ThemeUtils.applyTheme(this)

    supportActionBar?.applyTitle(getString(R.string.wizard_players_title))
    supportActionBar?.setDisplayHomeAsUpEnabled(HomeAsUp.isEnabled(this))
    supportActionBar?.setHomeAsUpIndicator(HomeAsUp.indicator(this))

    binding.recyclerView.adapter = adapter

    // Tied to lifecycleScope, so collection stops when the activity is destroyed. Each change to
    // the players table re-runs the query on the repository dispatcher.
    lifecycleScope.launch {
      val repository = appComponent().repository
      // Player rows are mapped to list items before they reach the adapter.
      repository.database.playerQueries.players()
        .asFlow()
        .mapToList(repository.dispatcher)
        .collect(
          PlayerItemsCollector(PlayersCollector(this@WizardPlayersActivity)),
        )
    }

    val clicks = binding.add.clicks()
      .subscribeOnNext {
        val input = EditText(this)
        AlertDialog.Builder(this)
          .setView(input)
          .setPositiveButton(android.R.string.ok) { _, _ ->
            val name = input.text.toString()
            // The position is the adapter's item count when OK is pressed, so the new player goes
            // after every row shown at that moment.
            val position = adapter.itemCount
            lifecycleScope.launch {
              val repository = appComponent().repository
              withContext(repository.dispatcher) { repository.addPlayer(name, position) }
            }
          }
          .show()
      }
    // The click subscription is kept in disposables instead of being dropped.
    disposables += clicks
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
   * Each emission replaces the adapter's whole list. The DiffCallback keyed by id then works out
   * which rows changed.
   */
  internal class PlayersCollector(
    private val activity: WizardPlayersActivity,
  ) : FlowCollector<List<WizardPlayersItem>> {
    override suspend fun emit(value: List<WizardPlayersItem>) {
      activity.adapter.setItems(value)
    }
  }
}
