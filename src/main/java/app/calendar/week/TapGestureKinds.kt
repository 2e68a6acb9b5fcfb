package app.calendar.week

import androidx.compose.ui.geometry.Offset

/**
 * The double-tap and long-press handlers TapGestureHandler gives the template share screen's tap
 * detector, on its title and on its content. The screen answers plain taps only (TitleTapHandler,
 * TapSuspendAction): these gestures are taken and change nothing.
 */
enum class ColorResource : (Offset) -> Unit {
    TITLE_DOUBLE_TAP,
    TITLE_LONG_PRESS,
    CONTENT_DOUBLE_TAP,
    CONTENT_LONG_PRESS;

    override fun invoke(offset: Offset) = Unit
}
