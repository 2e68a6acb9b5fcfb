// Compose foundation's text context menu item label and icon lambdas (private in the library's
// DefaultTextContextMenuDropdown) under the names the decompiled builder (ComposeCallback kind 0) gives
// them, in compiled form. Kind 0 is a text item (its label, its icon attribute), 1 a text
// classification (its label and icon drawable), 2 one of its remote actions (title and icon).
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.Image
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap

/** A menu item's label in compiled form: (composer, changed) -> label. */
class MenuLabelLambda(private val source: Any, private val kind: Int) : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String = when (kind) {
        0 -> (source as TextContextMenuItem).label
        1 -> (source as TextClassification).label?.toString().orEmpty()
        else -> (source as RemoteAction).title.toString()
    }
}

/** A menu item's icon in compiled form: (tint, composer, changed). */
class MenuIconLambda(private val source: Any, private val kind: Int) : (Color, Composer, Int) -> Unit {
    override fun invoke(tint: Color, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Icon(tint) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Icon(tint: Color) {
        when (kind) {
            0 -> {
                val attr = (source as TextContextMenuItem).leadingIcon
                val context = LocalContext.current
                val typed = context.obtainStyledAttributes(intArrayOf(attr))
                val resId = typed.getResourceId(0, 0)
                typed.recycle()
                if (resId != 0) Icon(painterResource(resId), null, Modifier.size(24.dp), tint)
            }
            1 -> DrawableIcon(source as Drawable, tint)
            else -> {
                val drawable = (source as RemoteAction).icon.loadDrawable(LocalContext.current)
                if (drawable != null) DrawableIcon(drawable, tint)
            }
        }
    }

    @Composable
    private fun DrawableIcon(drawable: Drawable, tint: Color) {
        Image(drawable.toBitmap().asImageBitmap(), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
    }
}
