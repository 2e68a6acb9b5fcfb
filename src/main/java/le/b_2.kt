/*
 * A composable lambda that draws a column holding an outlined text field over a row of two text
 * buttons. The field and the OK button share textState: every keystroke is written into it, and OK
 * reads it at click time. Cancel only calls onDismiss and leaves the state untouched.
 */
package le

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * The content of the text dialog's surface (jb.ButtonRow): a field editing [textState] over a row
 * with the dismiss button ([onDismiss]) and the confirm button, which hands the text on to
 * [onConfirm].
 */
class b_2(
    private val onConfirm: Function1<Any?, Any?>,
    private val onDismiss: Function0<Any?>,
    private val textState: MutableState<Any?>
) : (Composer, Int) -> Unit {
    /**
     * The changed flags received from the caller go straight to runComposable together with the
     * body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            // 16 dp of padding on all sides, with 12 dp between the field and the button row.
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // A null value shows as an empty field, but a non-String value would throw at this
                // cast.
                OutlinedTextField(
                    value = textState.value as String? ?: "",
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth()
                )
                // Arrangement.End puts both buttons at the right edge, with Cancel to the left of
                // OK.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { onDismiss() }) {
                        // These labels come from the platform's own string resources, so they
                        // follow the system language.
                        Text(stringResource(android.R.string.cancel))
                    }
                    // The value is read at click time, so OK passes the latest text. If the state
                    // held null and was never edited, null is passed.
                    TextButton(onClick = { onConfirm(textState.value) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}
