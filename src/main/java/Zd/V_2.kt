package Zd

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * A fragment's screen the minifier left as Zd.V_2 ([o]: ScreenContentLambda kind 20, in compiled
 * form: the fragment, a ne.d_2 value, composer, changed). No file tells its content: the plainest
 * view, a close button that dismisses the fragment's dialog or goes back.
 */
object V_2 {
    /** Compose UI's blur modifier (Zd.V_2.x): modifier.blur(radius.dp), the default edge treatment. */
    @JvmStatic
    fun x(modifier: Modifier, radius: Float): Modifier = modifier.blur(radius.dp)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun o(fragment: Fragment, value: ne.d_2, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Content(fragment) }

    @Composable
    private fun Content(fragment: Fragment) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextButton(onClick = {
                if (fragment is DialogFragment) fragment.dismiss()
                else fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }) {
                Text(text = stringResource(R.string.compose_close))
            }
        }
    }
}
