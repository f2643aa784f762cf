package com.vanniktech.wizard

import game.CurrentGameItem
import game.GameCountItem
import game.GameItem
import game.GameListItem
import game.GameWithPlayers
import game.Wizard
import kotlinx.coroutines.flow.FlowCollector

class SharedItemsCollector(
  private val adapter: V3.d_2<GameListItem>,
  private val activity: WizardMainActivity,
) : FlowCollector<List<GameWithPlayers>> {
  override suspend fun emit(value: List<GameWithPlayers>) {
    // The current-game item always comes first; the count item appears only when there are games.
    val header = listOfNotNull(
      CurrentGameItem(Wizard.currentGame(activity).gameStore.summary()),
      if (value.isEmpty()) null else GameCountItem(value.size),
    )

    val gameItems = value.map(::GameItem)

    // For example, 3 games give [current, count 3, game 1, game 2, game 3], and none give
    // [current].
    adapter.k(header + gameItems)
  }
}
