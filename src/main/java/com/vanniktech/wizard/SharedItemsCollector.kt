/*
 * Turns each emitted list of history games into the adapter's rows, replacing the previous ones: a
 * players header built from the stored game configuration, a games-count row only when the list is
 * non-empty, then one row per game in emitted order.
 */
package com.vanniktech.wizard

import app.wizard2.GamesCountItem
import app.wizard2.HistoryGame
import app.wizard2.HistoryGameItem
import app.wizard2.PlayersItem
import app.wizard2.WizardKeyed
import app.wizard2.WizardUtils
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlinx.coroutines.flow.FlowCollector

class SharedItemsCollector(
  private val adapter: AsyncListDifferDelegationAdapter<WizardKeyed>,
  private val activity: WizardMainActivity,
) : FlowCollector<List<HistoryGame>> {
  override suspend fun emit(value: List<HistoryGame>) {
    val header = listOfNotNull(
      PlayersItem(WizardUtils.appComponent(activity).settingsStore.wizardGameConfiguration),
      if (value.isEmpty()) null else GamesCountItem(value.size),
    )

    val gameItems = value.map(::HistoryGameItem)

    adapter.items = header + gameItems
  }
}
