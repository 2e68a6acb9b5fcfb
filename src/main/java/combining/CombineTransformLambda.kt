package combining

import kotlinx.coroutines.flow.FlowCollector
import owners.CombineOwner

/**
 * The combine step app.animation2.FlowCollectorWrapper hands to the flows' combination for its kinds
 * above 5 (a suspend lambda over the collector and the latest values, in the form Al.c_2 runs it). No
 * file builds such a wrapper or tells what the step emits for its owner, so it emits nothing (a reading).
 */
class CombineTransformLambda(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val owner: CombineOwner,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) = Unit
}
