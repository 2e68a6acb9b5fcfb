package ui.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The sheets DismissCallbackLambda (kinds 0, 1 and 4: `y7.c_2.l`, `a.a_2.c`, `Zd.r_2.Q`) calls in
 * compiled form with a shown flag and a dismissal: no file tells their content, so each is the plainest
 * sheet, shown while [visible], closed (a dismissal or its close button) through [onDismiss].
 */
fun dismissibleSheet(visible: Boolean, onDismiss: (() -> Any?)?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DismissibleSheet(visible, onDismiss) }

@Composable
fun DismissibleSheet(visible: Boolean, onDismiss: (() -> Any?)?) {
    if (!visible) return
    val dismiss = { onDismiss?.invoke(); Unit }
    ModalBottomSheet(onDismissRequest = dismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = dismiss, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.compose_close))
            }
        }
    }
}
