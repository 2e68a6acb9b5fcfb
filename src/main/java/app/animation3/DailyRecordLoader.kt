package app.animation3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * PointerGestureHandler kind 1's press watcher: the same three flags as kind 0's
 * [itemStateWatcher] (locked, released, keep tracking), watched the same way.
 */
suspend fun AwaitPointerEventScope.dailyRecordLoader(
    isLocked: MutableState<Boolean>,
    isReleased: MutableState<Boolean>,
    keepTracking: MutableState<Boolean>,
) = itemStateWatcher(isLocked, isReleased, keepTracking)
