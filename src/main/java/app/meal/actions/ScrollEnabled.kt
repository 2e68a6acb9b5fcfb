package app.meal.actions

import androidx.compose.runtime.MutableState

/** Turns the sheet list's scrolling on or off (the list reads [scrollEnabled]). */
internal fun setScrollEnabled(scrollEnabled: MutableState<Boolean>, enabled: Boolean) {
    scrollEnabled.value = enabled
}
