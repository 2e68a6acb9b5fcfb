/*
 * Exposes FlowCollector.emit as a plain three-argument function. invoke treats p1 as the
 * collector, emits p2 inside a suspend lambda started on the continuation p3, and returns either
 * the emitted result or the suspension marker. The companion builds one instance with emit's name
 * and JVM signature, and E_2 shares it.
 */
package Al

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function reference to [FlowCollector.emit].
 */
class D_2(arity: Int, name: String, signature: String, flags: Int, owner: Class<*>) :
    kotlin.jvm.internal.i_2(arity, name, signature, flags, owner), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        return suspend { collector.emit(p2) }.startCoroutineUninterceptedOrReturn(p3 as Continuation<Unit>)
    }

    companion object {
        @JvmField
        val d = D_2(
            3,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0,
            FlowCollector::class.java
        )
    }
}
