package Kh

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import priveria.coroutines.PriveRiaViewModel

/**
 * The effect the family plan overview (`jb.PlanOverviewSection`) starts on entering composition (a
 * suspend lambda in compiled form): loads the family plan, silently, into the view model the section
 * holds in [viewModelRef] (none outside an activity), whose name and member count the section shows.
 */
class n0_2(
    private val viewModelRef: kotlin.jvm.internal.A_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            (viewModelRef.d as PriveRiaViewModel?)?.loadPriveRia(forceRefresh = false, showError = false)
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
