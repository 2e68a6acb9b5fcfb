package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Reports false while a pointer is down and true once it is released or cancelled
internal suspend fun AwaitPointerEventScope.ProgressLoadingCoroutine(onTouchStateChange: (Boolean) -> Unit) {
    // requireUnconsumed = false still catches the down after a child, such as the scrolling list,
    // has consumed it.
    awaitFirstDown(requireUnconsumed = false)
    onTouchStateChange(false)
    // A cancel returns here just like a release, so both end by reporting true.
    waitForUpOrCancellation(PointerEventPass.Main)
    onTouchStateChange(true)
}
