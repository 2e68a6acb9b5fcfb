package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/** The coach sheet's content in the compiled form ComposeContentLambda2 (kind 6) calls it in. */
object CoachSheetComposables {

    /** While [visible], the coach's title and a close button that runs [onClose]; nothing otherwise. */
    @JvmStatic
    fun CoachSheetContent(visible: Boolean, onClose: () -> Unit, composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            if (visible) {
                Column(Modifier.fillMaxWidth().padding(20.dp)) {
                    Text(stringResource(R.string.compose_coach_sheet_title), fontWeight = FontWeight.Bold)
                    TextButton(onClick = onClose) { Text(stringResource(R.string.compose_close)) }
                }
            }
        }
    }
}
