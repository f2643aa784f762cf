/*
 * Flow collector that passes only the first element of each incoming Pair upstream; a non-Pair
 * value throws on the cast.
 */
package app.wizard2

import kotlinx.coroutines.flow.FlowCollector

class GamesFlowMapper<T>(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val pair = value as Pair<*, *>
        val firstGame = pair.first
        upstream.emit(firstGame)
    }
}
