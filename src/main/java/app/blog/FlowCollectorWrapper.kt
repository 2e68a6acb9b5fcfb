/*
 * Wraps a source flow so each collection sends the downstream collector through an adapter picked
 * by kind: ProgressFlowMapper for kinds 0 and 1, MappingCollector for any other kind.
 */
package app.blog

import app.animation2.MappingCollector
import app.meal.suggestions.ProgressFlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorWrapper(val source: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> source.collect(ProgressFlowMapper(collector, 4))
            // Each collect call builds a fresh IntRef, so repeated collections share none of that
            // state.
            1 -> source.collect(ProgressFlowMapper(collector, 12))
            else -> source.collect(MappingCollector(kotlin.jvm.internal.Ref.IntRef(), collector, 18))
        }
    }
}
