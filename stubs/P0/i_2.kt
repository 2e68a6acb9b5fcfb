// Material 3's drop-down menu as the minifier left it (P0.i_2): a is DropdownMenu(expanded,
// onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
// shadowElevation, content) in compiled form (offset and colour packed; border dropped by the minifier,
// kept at its default), with the composer, $changed and $default: a value whose bit in defaults
// (numbered as DropdownMenu's own parameters: modifier 2, offset 3, scrollState 4, properties 5,
// shape 6, containerColor 7, tonalElevation 8, shadowElevation 9), or a null one, keeps DropdownMenu's
// default. b is DropdownMenuItem(text, onClick, modifier, enabled, leadingIcon, contentPadding) in
// compiled form (trailing icon, colours and interaction source dropped by the minifier, kept at their
// defaults); its mask numbers DropdownMenuItem's own parameters (modifier 2, leadingIcon 3, enabled 5,
// contentPadding 7). a takes its properties as PopupProperties or as the minifier's i2.y_2.
package P0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

object i_2 {
    private fun Int.has(bit: Int) = this and (1 shl bit) != 0

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        expanded: Boolean,
        onDismissRequest: Function0<*>,
        modifier: Modifier?,
        offset: Long,
        scrollState: ScrollState?,
        properties: Any?,
        shape: Shape?,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = content as Function3<ColumnScope, Composer, Int, Unit>
        val menu: @Composable () -> Unit = {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onDismissRequest.invoke() },
                modifier = if (defaults.has(2) || modifier == null) Modifier else modifier,
                offset = if (defaults.has(3)) DpOffset(0.dp, 0.dp) else DpOffset(
                    Float.fromBits((offset shr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp
                ),
                scrollState = if (defaults.has(4) || scrollState == null) rememberScrollState() else scrollState,
                properties = if (defaults.has(5) || properties == null) PopupProperties(focusable = true)
                    else (properties as? i2.y_2)?.properties ?: properties as PopupProperties,
                shape = if (defaults.has(6) || shape == null) MenuDefaults.shape else shape,
                containerColor = if (defaults.has(7)) MenuDefaults.containerColor else Color(containerColor.toULong()),
                tonalElevation = if (defaults.has(8)) MenuDefaults.TonalElevation else tonalElevation.dp,
                shadowElevation = if (defaults.has(9)) MenuDefaults.ShadowElevation else shadowElevation.dp,
            ) {
                body.invoke(this, currentComposer, 0)
            }
        }
        (menu as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: Any,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: Any?,
        contentPadding: PaddingValues?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val textContent = text as Function2<Composer, Int, Unit>
        val iconContent = if (defaults.has(3)) null else leadingIcon as Function2<Composer, Int, Unit>?
        val item: @Composable () -> Unit = {
            DropdownMenuItem(
                text = { textContent.invoke(currentComposer, 0) },
                onClick = { onClick.invoke() },
                modifier = if (defaults.has(2) || modifier == null) Modifier else modifier,
                leadingIcon = iconContent?.let { icon -> { icon.invoke(currentComposer, 0) } },
                enabled = if (defaults.has(5)) true else enabled,
                contentPadding = if (defaults.has(7) || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
            )
        }
        (item as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
