package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.compiled.runComposable

/**
 * An icon button's content in compiled form: the icon [imageVector] described by [description].
 * Kind 10 is the only kind its callers build.
 */
class IconContentLambda(val imageVector: ImageVector, val description: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 10) throw IllegalArgumentException("IconContentLambda kind $kind")
        runComposable(composer, changed) { Icon(imageVector, description) }
    }
}
