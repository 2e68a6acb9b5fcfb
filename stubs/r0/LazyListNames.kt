// Names the minifier left for members of Compose foundation's lazy list state (package r0), for the
// Kotlin files that still use them: f(index, offset) is LazyListState.scrollToItem.
package r0

import androidx.compose.foundation.lazy.LazyListState

/** LazyListState.scrollToItem(index, scrollOffset) */
suspend fun LazyListState.f(index: Int, scrollOffset: Int) {
    scrollToItem(index, scrollOffset)
}

/** scrollToItem(index, scrollOffset) in its compiled form: the caller's continuation last, COROUTINE_SUSPENDED while it scrolls. */
@Suppress("UNCHECKED_CAST")
@JvmName("scrollToItemCompiled")
fun LazyListState.f(index: Int, scrollOffset: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
    val block: suspend () -> Unit = { scrollToItem(index, scrollOffset) }
    return (block as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(continuation as kotlin.coroutines.Continuation<Unit>)
}

// Members of the lazy list's state and layout info under the minifier's names (LazyListStateProbe and the
// scroll steps read them), each handing on to the public LazyListState API.

/** A value read at the time of the call (the minifier's int state, read with i()). */
fun interface IntReader {
    fun i(): Int
}

/** The list's scroll position (LazyListState's internal scrollPosition): b the first visible item, c its offset. */
class ScrollPosition(private val state: LazyListState) {
    val b: IntReader = IntReader { state.firstVisibleItemIndex }
    val c: IntReader = IntReader { state.firstVisibleItemScrollOffset }
}

/** state.scrollPosition (the first visible item and its offset) */
val LazyListState.e: ScrollPosition get() = ScrollPosition(this)

/** state.layoutInfo */
fun LazyListState.h(): androidx.compose.foundation.lazy.LazyListLayoutInfo = layoutInfo

/** state.canScrollForward */
fun LazyListState.d(): Boolean = canScrollForward

/** layoutInfo.visibleItemsInfo */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.k: List<androidx.compose.foundation.lazy.LazyListItemInfo> get() = visibleItemsInfo

/** layoutInfo.viewportStartOffset */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.l: Int get() = viewportStartOffset

/** layoutInfo.viewportEndOffset */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.m: Int get() = viewportEndOffset

/** layoutInfo.totalItemsCount */
val androidx.compose.foundation.lazy.LazyListLayoutInfo.n: Int get() = totalItemsCount

/**
 * A measured visible item (the library's LazyListMeasuredItem, internal): read through its public
 * LazyListItemInfo: a its index, p its offset, q its size (the measured item's size with spacing; the public
 * info gives the size without the spacing between items).
 */
typealias p_2 = androidx.compose.foundation.lazy.LazyListItemInfo

val androidx.compose.foundation.lazy.LazyListItemInfo.a: Int get() = index
val androidx.compose.foundation.lazy.LazyListItemInfo.p: Int get() = offset
val androidx.compose.foundation.lazy.LazyListItemInfo.q: Int get() = size
