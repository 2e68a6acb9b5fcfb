/*
 * When the chat holds at least one message, animates the pager scroll by 1000f with a 300 ms tween
 * and FastOutSlowIn easing. With no messages it returns without scrolling.
 */
package app.meals.ui

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import coachui.ChatInfo
import app.flow2.ScrollAnimate
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun ScrollHintCoroutine(pagerState: CalendarPagerState, chatInfo: MutableState<ChatInfo>) {
    if (chatInfo.value.messages.size - 1 >= 0) {
        val animationSpec = tween<Float>(durationMillis = 300, easing = FastOutSlowInEasing)
        ScrollAnimate.animateScroll(pagerState, 1000f, animationSpec)
    }
}
