package app.ui.compose3

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composer
import app.progress.ProgressActions2

// Written from ComposeContentLambda (app/animation2), the only caller of these compiled-form composables; nothing
// in the tree builds the kinds that call them, and no caller shows what they draw: they draw nothing (reading).
object TextFieldComposables {
    /** A search field (kind 11). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SearchTextField(
        state: TextFieldState, first: ProgressActions2, second: ProgressActions2, items: ArrayList<*>,
        onSearch: (String) -> Unit, composer: Composer, changed: Int,
    ) {
    }
}
