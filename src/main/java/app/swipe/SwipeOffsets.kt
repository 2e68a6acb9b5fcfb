package app.swipe

import androidx.compose.animation.core.Animatable

/**
 * Puts a swiped row's horizontal offset at [target] at once (the row follows the finger; the animated move is
 * app.calendar.week.animateOffsetXTo).
 */
suspend fun settleOffsetX(offsetX: Animatable<Float, *>, target: Float) {
    offsetX.snapTo(target)
}
