package app.food.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.R

/**
 * The multiple-days sheet's content (MultipleDaysDialogFragment). No file describes the screen, so
 * it is the plainest one: a button that confirms ([onConfirm]), labelled update when the sheet
 * updates ([isUpdate]) and accept otherwise.
 */
@Composable
fun MultipleDaysScreen(isUpdate: Boolean, onConfirm: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(if (isUpdate) R.string.update else R.string.accept))
        }
    }
}
