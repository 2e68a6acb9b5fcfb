package Th

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * A dialog the minifier left as Th.D_2 ([b]: ScreenContentLambda kind 11, in compiled form: its
 * dismissal and its two actions, each taking a value (Sh.l, Sf.w_2), composer, changed). No file
 * tells its words: the plainest dialog, two buttons; each hands Unit to its action, and a dismissal
 * hands Unit to the dismiss (reading).
 */
object D_2 {
    @JvmStatic
    fun b(onDismiss: (Any?) -> Unit, onFirst: (Any?) -> Unit, onSecond: (Any?) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Content(onDismiss, onFirst, onSecond) }

    @Composable
    private fun Content(onDismiss: (Any?) -> Unit, onFirst: (Any?) -> Unit, onSecond: (Any?) -> Unit) {
        AlertDialog(
            onDismissRequest = { onDismiss(Unit) },
            confirmButton = { TextButton(onClick = { onFirst(Unit) }) { Text(stringResource(R.string.compose_choice_first)) } },
            dismissButton = { TextButton(onClick = { onSecond(Unit) }) { Text(stringResource(R.string.compose_choice_second)) } },
        )
    }
}
