/*
 * Turns each games-and-statistic pair into a WizardPlayerDetail; a null statistic makes the !!
 * throw NullPointerException instead of emitting.
 */
package app.wizard2

import kotlinx.coroutines.flow.FlowCollector

class ObservePlayerDetailFlow(
    val upstream: FlowCollector<WizardPlayerDetail>,
) : FlowCollector<Pair<List<HistoryGame>, PlayerStatistic?>> {
    override suspend fun emit(value: Pair<List<HistoryGame>, PlayerStatistic?>) {
        upstream.emit(
            WizardPlayerDetail(
                value.first,
                value.second!!,
            )
        )
    }
}
