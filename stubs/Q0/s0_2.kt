// Material3's ProvideContentColorTextStyle in the compiled form the minifier left it (Q0.s0_2.b: the
// content colour as a packed Color, the text style, the content lambda, then the composer and the
// changed flags): the content runs with LocalContentColor and LocalTextStyle (merged with the given
// style) provided, through material3's public composition locals.
package Q0

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.compiled.runComposable

object s0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(color: Long, style: TextStyle, content: b1.c_2, composer: Composer, changed: Int) {
        runComposable(composer, 0) {
            CompositionLocalProvider(
                LocalContentColor provides Color(color.toULong()),
                LocalTextStyle provides LocalTextStyle.current.merge(style),
            ) { (content.impl as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
