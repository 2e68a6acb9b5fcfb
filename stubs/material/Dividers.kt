// Readable name the decompiled recipe panel of app/ui/compose2/ComposeScreenLambda.kt gives to Material 3's
// HorizontalDivider (package material), called in compiled form with a Color: it hands on to the packed-colour
// form in app.actions2.Dividers.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Dividers {
    /** HorizontalDivider(modifier, thickness.dp, color) */
    @JvmStatic
    fun horizontalDivider(modifier: Modifier, thickness: Float, color: Color, composer: Composer, changed: Int, defaults: Int) {
        app.actions2.Dividers.horizontalDivider(modifier, thickness, color.value.toLong(), composer, changed, defaults)
    }
}
