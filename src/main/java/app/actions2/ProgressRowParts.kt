package app.actions2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/*
 * Material 3's IconButton and selectable Surface in the compiled form ProgressComposableLambda calls
 * them (the arguments, content as a compiled block, then the composer, changed flags and the defaults
 * mask): a null or defaulted argument takes the library's default.
 */

@Suppress("UNCHECKED_CAST")
private fun block(content: Function2<Composer, Int, Any?>) = content as @Composable () -> Unit

object IconButtons {
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    fun iconButton(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = P0.I2_2.d(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)
}

object SelectableSurfaces {
    /**
     * Surface(selected, onClick, modifier, color, shape, border, interactionSource, contentColor,
     * tonalElevation, shadowElevation, content); colours come packed, as compiled code passes them.
     */
    fun surface(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        color: Long,
        shape: Shape?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer, changed) {
        val surfaceColor = if (defaults and 8 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            shape = shape ?: RectangleShape,
            color = surfaceColor,
            contentColor = if (defaults and 128 != 0) androidx.compose.material3.contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (defaults and 256 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 512 != 0) 0.dp else shadowElevation.dp,
            border = border,
            interactionSource = interactionSource,
            content = block(content),
        )
    }
}
