package app.paywall

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import androidx.compose.foundation.relocation.BringIntoViewRequester

/**
 * Solo si [shouldDelay] es verdadero: espera 200 ms, lleva el contenido a la vista y pide el foco.
 */
suspend fun bringIntoViewAndFocus(
    shouldDelay: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    focusRequester: FocusRequester
) {
    if (!shouldDelay) {
        return
    }
    delay(200L)
    // The content is scrolled into view before focus is requested.
    bringIntoViewRequester.bringIntoView(null)
    focusRequester.requestFocus()
}
