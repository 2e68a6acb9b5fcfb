// kotlinx.coroutines' ThreadContextKt as the minifier left it (Cl.a_2; internal to the library): k is
// threadContextElements, the count of a context's ThreadContextElements that a collector keeps so the
// thread's state can be set and restored around each emit.
package Cl

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object a_2 {
    /** The number of ThreadContextElements in [context] (threadContextElements). */
    @JvmStatic
    fun k(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}
