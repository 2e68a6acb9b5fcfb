package contexts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/**
 * The class the minifier merged the calories screen's content wrapper into ([wrap]), in the
 * compiled form ComposeWrapperFunction calls it in.
 */
object AppContextProvider {
    /**
     * [content] in a box padded by [horizontalPadding] and [verticalPadding] (dp) inside [modifier];
     * [defaults] bit 2 takes the plain Modifier.
     */
    @JvmStatic
    fun wrap(
        horizontalPadding: Float,
        verticalPadding: Float,
        modifier: Modifier?,
        content: b1.c_2,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val outer = if ((defaults and 4) != 0 || modifier == null) Modifier else modifier
        runComposable(composer, changed and 1) {
            Box(modifier = outer.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
