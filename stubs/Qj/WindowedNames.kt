// Names the minifier left for the Kotlin standard library's windowed iteration (package Qj), as the copy
// of SlidingWindowKt.windowedIterator uses them: v_2.d is the empty iterator (EmptyIterator, internal
// to the stdlib), J_2(size, step, iterator, partialWindows, completion) the sequence block that yields
// the windows (private to the stdlib: it hands on to the public Sequence.windowed).
@file:Suppress("UNCHECKED_CAST")

package Qj

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlin.collections.EmptyIterator */
object v_2 {
    @JvmField
    val d: Iterator<Nothing> = emptyList<Nothing>().iterator()
}

/** The windowedIterator block: yields iterator's windows of size, step apart. */
class J_2(
    private val size: Int,
    private val step: Int,
    private val iterator: Iterator<*>,
    private val partialWindows: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (SequenceScope<List<Any?>>, Continuation<Unit>) -> Any? {
    override fun invoke(scope: SequenceScope<List<Any?>>, continuation: Continuation<Unit>): Any? {
        val block: suspend SequenceScope<List<Any?>>.() -> Unit = {
            yieldAll((iterator as Iterator<Any?>).asSequence().windowed(size, step, partialWindows))
        }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
