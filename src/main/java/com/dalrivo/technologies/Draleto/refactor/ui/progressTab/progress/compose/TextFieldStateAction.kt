package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.text.input.TextFieldState

/**
 * Actions on a [TextFieldState]: kind 0 tells whether the text is empty,
 * any other kind clears the text.
 */
class TextFieldStateAction(
    private val textFieldState: TextFieldState,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 returns a Boolean and other kinds return Unit, hence the Any? result.
            0 -> textFieldState.text.isEmpty()
            else -> {
                // Replacing the range from 0 to length with an empty string clears the text in one
                // edit.
                textFieldState.edit { replace(0, length, "") }
                Unit
            }
        }
    }
}
