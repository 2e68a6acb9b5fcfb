// Material 3 composables the minifier merged into one class (P0.I2_2): c is HorizontalDivider, in
// the compiled form the decompiled composables call it in (modifier, thickness, color, composer,
// $changed, $default) and as a composable; g is a button (Button, the form its callers' arguments fit:
// onClick, modifier, enabled, shape, colors, elevation, content; border, padding and interaction source
// were dropped by the minifier and keep their defaults); a is the same Button with elevation, border
// and content padding given as well (the form the serving editor and the day's share button call:
// their $default masks number Button's own parameters, bit 8 the interaction source); d is IconButton
// (onClick, modifier, enabled, colors, interactionSource, content) in compiled form. The class's other
// letters are not written yet.
package P0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import app.actions2.Dividers

object I2_2 {
    /** HorizontalDivider(modifier, thickness.dp, color) with $changed and $default; color packed. */
    @JvmStatic
    fun c(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        Dividers.horizontalDivider(modifier, thickness, color, composer, changed, defaults)
    }

    /** HorizontalDivider(modifier, thickness, color) */
    @JvmStatic
    @Composable
    fun c(modifier: Modifier, thickness: Dp, color: Color) {
        HorizontalDivider(modifier, thickness, color)
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, content) in its compiled form: a
     * parameter whose bit is set in [defaults] (enabled 2, shape 3, colors 4, elevation 5) keeps
     * Button's default, as does a null modifier.
     */
    @JvmStatic
    fun g(
        onClick: Function0<Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = content as Function3<RowScope, Composer, Int, Unit>
        val button: @Composable () -> Unit = {
            Button(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                shape = if (defaults and (1 shl 3) != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and (1 shl 4) != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and (1 shl 5) != 0) ButtonDefaults.buttonElevation() else elevation,
            ) {
                rowContent.invoke(this, currentComposer, 0)
            }
        }
        // A composable lambda is compiled to a (Composer, Int) function, which is how a caller
        // that holds the composer runs it.
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }

    /**
     * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content) in
     * its compiled form: a parameter whose bit is set in [defaults] (modifier 1, enabled 2, shape 3,
     * colors 4, elevation 5, border 6, contentPadding 7), or a null one, keeps Button's default.
     */
    @JvmStatic
    fun a(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        border: BorderStroke?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val rowContent = content as Function3<RowScope, Composer, Int, Unit>
        val button: @Composable () -> Unit = {
            Button(
                onClick = { onClick.invoke() },
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                shape = if (defaults and (1 shl 3) != 0 || shape == null) ButtonDefaults.shape else shape,
                colors = if (defaults and (1 shl 4) != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                elevation = if (defaults and (1 shl 5) != 0) ButtonDefaults.buttonElevation() else elevation,
                border = if (defaults and (1 shl 6) != 0) null else border,
                contentPadding = if (defaults and (1 shl 7) != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            ) {
                rowContent.invoke(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content) in its compiled form:
     * a parameter whose bit is set in [defaults] (modifier 1, enabled 2, colors 3, interaction source
     * 4), or a null one, keeps IconButton's default.
     */
    @JvmStatic
    fun d(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val iconContent = content as Function2<Composer, Int, Unit>
        val button: @Composable () -> Unit = {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (defaults and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
                enabled = if (defaults and (1 shl 2) != 0) true else enabled,
                colors = if (defaults and (1 shl 3) != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                interactionSource = if (defaults and (1 shl 4) != 0) null else interactionSource,
            ) {
                iconContent.invoke(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, changed and 1)
    }
}
