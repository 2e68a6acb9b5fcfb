package D0

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.database.DialogViewModel

/**
 * A composable lambda built as (view model, state, activity, context, launcher, [kind]); kind 6 is
 * the content of jb.ActivityContent's dialog. No file tells what the dialog says or what its
 * launcher opens, so it shows only a button that closes it (the dialog's view model hides it); the
 * state, activity, context and launcher are kept for the screen.
 */
class A_2(
    private val dialogViewModel: DialogViewModel?,
    @Suppress("unused") private val dialogState: Any?,
    @Suppress("unused") private val activity: Activity,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val launcher: ManagedActivityResultLauncher<*, *>,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            6 -> runComposable(composer, changed) {
                Surface(shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = { dialogViewModel?.hideDialog() }) {
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("No composable of kind $kind")
        }
    }
}
