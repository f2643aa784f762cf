/*
 * Turns each emitted list of players into a flat list of display items and passes it on to the
 * wrapped collector. Players are grouped by status, the groups are ordered by PairRankComparator,
 * and each group's players are sorted by name without regard to case. The archived and deleted
 * groups each start with a header item. Each player item carries three flags for its status, and a
 * fourth that is false only for deleted players.
 */
package app.wizard2

import kotlinx.coroutines.flow.FlowCollector

class PlayerFlowCollector<T>(
    val upstream: FlowCollector<T>
) : FlowCollector<Any?> {
    suspend override fun emit(value: Any?) {
        // Expects a List<WizardPlayer>; any other value fails this cast. Empty input emits an
        // empty list.
        val listOfWizardPlayersItem = (value as List<WizardPlayer>)
            .groupBy {
                // The first matching branch wins, so a player who is both deleted and archived
                // counts as DELETED.
                when {
                    it.deleted -> PlayerStatus.DELETED
                    it.archived -> PlayerStatus.ARCHIVED
                    else -> PlayerStatus.ACTIVE
                }
            }
            .toList()
            .sortedWith(PairRankComparator<Pair<PlayerStatus, List<WizardPlayer>>>())
            .flatMap { (status, players) ->
                // Active players come without a header item, the other groups start with one.
                val wizardPlayersItem = when (status) {
                    PlayerStatus.ACTIVE -> null
                    PlayerStatus.ARCHIVED -> WizardPlayersItemHeader(status)
                    PlayerStatus.DELETED -> WizardPlayersItemHeader(status)
                }
                listOfNotNull(wizardPlayersItem) +
                        players.sortedWith(CaseInsensitiveNameComparator<WizardPlayer>()).map {
                            WizardPlayersItemPlayer(
                                it.id,
                                it.color,
                                it.name,
                                status == PlayerStatus.ACTIVE,
                                status == PlayerStatus.ARCHIVED,
                                status == PlayerStatus.DELETED,
                                status != PlayerStatus.DELETED
                            )
                        }
            }
        // Unchecked cast: the upstream collector's T must accept a list of these items.
        return upstream.emit(listOfWizardPlayersItem as T)
    }

}
