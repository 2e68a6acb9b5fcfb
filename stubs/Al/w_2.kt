// kotlinx.coroutines' scoped flow as the minifier left it (Al.w_2: scopedFlow's flow, private to the
// library), built with its block and the kind the minifier's class merging gives it. Kind 0's block is
// the debounce step (zl.r_2): the flow is the upstream flow debounced by the step's timeout selector,
// through the public debounce. Kind 1's block is the flow itself, run as its collector's own flow
// (the mapped widget flows the progress tab shares with stateIn).
@file:OptIn(FlowPreview::class)

package Al

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import zl.r_2

class w_2(private val block: Any, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 1) {
            (block as Flow<Any?>).collect(collector)
            return
        }
        val step = block as r_2
        step.source.debounce { (step.timeoutMillis.invoke(it) as Number).toLong() }.collect(collector)
    }
}
