package app.ui.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import java.util.Locale

/** A screen's top bar, in the compiled form the screens' lambdas call. */
object HeaderComponents {
    /** The toolbar: back button, [title], raised by [elevation] dp. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Toolbar(
        modifier: Modifier?, action: Any?, onBack: Function0<*>, trailing: Any?, title: String, elevation: Float,
        titleSize: Float, titleAlign: Int, background: Long, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        Surface((modifier ?: Modifier).fillMaxWidth(), shadowElevation = elevation.dp) {
            Row(Modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onBack() }) { Icon(androidx.compose.ui.res.painterResource(com.dalrivo.technologies.Draleto.R.drawable.arrow_long_back_icon_24), null) }
                Text(title)
            }
        }
    }

    /** The same toolbar, under the name the import screen (ComposeScreenLambda kind 4) calls it. */
    @JvmStatic
    fun TopAppBar(
        modifier: Modifier?, action: Any?, onBack: Function0<*>, trailing: Any?, title: String, elevation: Float,
        titleSize: Float, titleAlign: Int, background: Long, composer: Composer, changed: Int, defaults: Int,
    ) = Toolbar(modifier, action, onBack, trailing, title, elevation, titleSize, titleAlign, background, composer, changed, defaults)

    /** [text] with its first letter in upper case. */
    @JvmStatic
    fun capitalize(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
