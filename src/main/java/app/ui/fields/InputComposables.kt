package app.ui.fields

import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compiled.runRestartable
import app.compose.lambda.ComposeContentLambda

/** The input field in the compiled form its restart block (app.compose.lambda.ComposeContentLambda kind 5) calls it by. */
object InputComposables {
    /**
     * A one-line text field showing [text] ([hint] while empty); typing hands the new text to [onValueChange]
     * while [enabled]; a tap on the field runs [onClick].
     */
    @JvmStatic
    fun InputField(
        text: String, hint: String, enabled: Boolean, onClick: () -> Unit, onValueChange: (Any?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runRestartable(composer, -600812367, changed, ComposeContentLambda(text, hint, enabled, onClick, onValueChange, changed, defaults)) {
        OutlinedTextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.clickable(onClick = onClick),
            enabled = enabled,
            singleLine = true,
            placeholder = { Text(hint) },
        )
    }
}
