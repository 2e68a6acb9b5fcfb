package app.meals.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the coach screen's side drawer by writing its [state] (the drawer's
 * composables animate to it). DrawerSheetContent's scrim closes it on a tap.
 */
class DrawerController(private val state: MutableState<DrawerValue?>) {
    fun close() {
        state.value = DrawerValue.CLOSED
    }
}
