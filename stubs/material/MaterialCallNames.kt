// Readable names the decompiled Compose code (app.ui.compose2.ComposeContentLambda) gives to Material 3
// composables and values in their compiled form (package material): TextLabels.text is Text (P0.l4_2.b); ButtonStyles.colors is ButtonDefaults.buttonColors(container,
// content, disabled container), colours packed, a colour whose bit (0, 1, 2) of defaults is set keeping
// its default; Buttons.button is Button(onClick, modifier, enabled, shape, colors, elevation, border,
// contentPadding, content) and MenuItems.menuItem DropdownMenuItem(text, onClick, modifier, enabled,
// colors, contentPadding), each with its $default mask numbered as the real function's parameters.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

object TextLabels {
    /** Text(text, modifier, color, fontSize, ..., style) in compiled form (P0.l4_2.b). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = P0.l4_2.b(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}

object ButtonStyles {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val colors: @Composable () -> ButtonColors = {
            val base = ButtonDefaults.buttonColors()
            ButtonDefaults.buttonColors(
                containerColor = if (defaults.has(0)) base.containerColor else Color(containerColor.toULong()),
                contentColor = if (defaults.has(1)) base.contentColor else Color(contentColor.toULong()),
                disabledContainerColor = if (defaults.has(2)) base.disabledContainerColor else Color(disabledContainerColor.toULong()),
            )
        }
        // Each colour is used as given unless its defaults bit is set. disabledContentColor, which
        // the library's buttonColors also takes, always keeps its default here, and the lambda
        // runs with changed 0.
        return (colors as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}

object Buttons {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val rowContent = content as Function3<RowScope, Composer, Int, Any?>
        val button: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = if (defaults.has(1) || modifier == null) Modifier else modifier,
                enabled = if (defaults.has(2)) true else enabled,
                shape = if (defaults.has(3) || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults.has(4) || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults.has(5)) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults.has(6)) null else border,
                contentPadding = if (defaults.has(7) || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            ) {
                rowContent.invoke(this, currentComposer, 0)
            }
        }
        (button as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}

object MenuItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun menuItem(
        text: Any, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: MenuItemColors?,
        contentPadding: PaddingValues?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val label = text as (Composer, Int) -> Any?
        val item: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { label(currentComposer, 0) },
                onClick = onClick,
                modifier = if (defaults.has(2) || modifier == null) Modifier else modifier,
                enabled = if (defaults.has(5)) true else enabled,
                colors = if (defaults.has(6) || colors == null) MenuDefaults.itemColors() else colors,
                contentPadding = if (defaults.has(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
        (item as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
