package app.meals.ui

import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.chat.ChatInfo
import app.flow2.ScrollAnimate
import picker.EasingFunctions
import androidx.compose.foundation.lazy.LazyListState as CalendarPagerState

suspend fun ScrollHintCoroutine(pagerState: CalendarPagerState, chatInfo: MutableState<ChatInfo>) {
    // Scrolls only when the chat has at least one item, because size - 1 >= 0 means size >= 1.
    if (chatInfo.value.items.size - 1 >= 0) {
        val animationSpec = tween<Float>(durationMillis = 300, easing = EasingFunctions.standard)
        ScrollAnimate.animateScroll(pagerState, 1000f, animationSpec)
    }
}
