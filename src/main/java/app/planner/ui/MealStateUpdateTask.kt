package app.planner.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * What follows a meal type's toggle on its row (CallbackDispatcher kind 10): the row shows the
 * user's meal proportions again. In the compiled form of a suspend lambda, a Function2(CoroutineScope,
 * Continuation), as the decompiled launch call hands it on.
 */
class MealStateUpdateTask(
    private val viewHolder: MealTypeViewHolder,
    private val adapter: MealTypeAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { viewHolder.refreshProportions() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
