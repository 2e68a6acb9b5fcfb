// Names the minifier left for library members that DelegateHolder (package app.delegate) reads
// directly: OkHttp's request tags (e), the install referrer's original bundle (a), AppBarLayout's
// kept insets (j), status bar foreground (y) and top inset, and the internals of Compose's
// LazyListState that its scroll code reaches (scroll position, scroll progress, the last layout
// pass, the internal snap).
package app.delegate

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.core.view.WindowInsetsCompat
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.material.appbar.AppBarInsets
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import lazy.LayoutSnapshot

/** The request's tags, looked up by their type. */
internal class RequestTags(private val request: okhttp3.Request) {
    operator fun get(type: Class<*>): Any? = request.tag(type)
}

/** okhttp3.Request's tags map */
internal val okhttp3.Request.e: RequestTags
    get() = RequestTags(this)

/** The bundle the install referrer service returned, rebuilt from ReferrerDetails' getters. */
internal val ReferrerDetails.a: Bundle
    get() = Bundle().also {
        it.putString("install_referrer", installReferrer)
        it.putLong("referrer_click_timestamp_seconds", referrerClickTimestampSeconds)
        it.putLong("install_begin_timestamp_seconds", installBeginTimestampSeconds)
        it.putBoolean("google_play_instant", googlePlayInstantParam)
        it.putLong("referrer_click_timestamp_server_seconds", referrerClickTimestampServerSeconds)
        it.putLong("install_begin_timestamp_server_seconds", installBeginTimestampServerSeconds)
        it.putString("install_version", installVersion)
    }

/** AppBarLayout's kept window insets (lastInsets) */
internal var AppBarLayout.j: WindowInsetsCompat?
    get() = AppBarInsets.lastInsets(this)
    set(value) = AppBarInsets.setLastInsets(this, value)

/** AppBarLayout's status bar foreground drawable */
internal val AppBarLayout.y: Drawable?
    get() = statusBarForeground

/** AppBarLayout.getTopInset() (package-private in material) */
internal fun AppBarLayout.getTopInset(): Int = AppBarInsets.topInset(this)

/** An int a lazy list state reads on each call. */
internal fun interface IntReading {
    fun intValue(): Int
}

/** LazyListState's scroll position: the first visible item's index and its scroll offset. */
internal class LazyScrollPosition(private val state: LazyListState) {
    val indexState = IntReading { state.firstVisibleItemIndex }
    val scrollOffsetState = IntReading { state.firstVisibleItemScrollOffset }
}

internal val LazyListState.scrollPosition: LazyScrollPosition
    get() = LazyScrollPosition(this)

/** Whether the state is scrolling right now. */
internal class ScrollProgress(private val state: ScrollableState) {
    fun isScrollInProgress(): Boolean = state.isScrollInProgress
}

internal val LazyListState.scrollableState: ScrollProgress
    get() = ScrollProgress(this)

/** The scope lazy-list scroll work is launched on outside a composition: the main thread. */
private val lazyListWorkScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

/** LazyListState's last layout pass: its layout info and the scope scroll work runs on. */
internal val LazyListState.layoutInfoState: State<LayoutSnapshot>
    get() = derivedStateOf { LayoutSnapshot(layoutInfo, lazyListWorkScope) }

/**
 * LazyListState.snapToItemIndexInternal (internal in foundation): puts index at scrollOffset on the
 * next layout pass, through the public requestScrollToItem; a remeasure always follows.
 */
internal fun LazyListState.snapToItemInternal(index: Int, scrollOffset: Int, forceRemeasure: Boolean) {
    requestScrollToItem(index, scrollOffset)
}
