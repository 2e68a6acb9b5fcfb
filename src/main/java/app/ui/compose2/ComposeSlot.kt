/*
 * Provides two fixed composable content lambdas, a themed 16 sp text label for a button row and a
 * 20 dp vertical spacer for lazy list items. They are kept once in the ComposeSlot object and
 * re-exposed as top-level properties.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as TextComponent
import app.util.dates.AppUtils.getThemeColor
import com.dalrivo.technologies.Draleto.R

/**
 * Getter-only, so every read hands back the lambda stored in ComposeSlot instead of creating a new
 * one; the RowScope receiver means it runs as row-shaped content such as a button body.
 */
val BUTTON_RENDERER: @Composable RowScope.() -> Unit
    get() = ComposeSlot.BUTTON_RENDERER

val LAZY_ITEM_RENDERER: @Composable LazyItemScope.() -> Unit
    get() = ComposeSlot.LAZY_ITEM_RENDERER

object ComposeSlot {

    // contenido del boton
    val BUTTON_RENDERER: @Composable RowScope.() -> Unit = {
        val buttonText = stringResource(
            R.string.syncUpdateTitle
        )
        TextComponent(
            text = buttonText,
            color = getThemeColor(
                R.color.placeholderTextPlans
            ),
            fontSize = 16.sp
        )
    }

    // espacio dentro de la lista
    val LAZY_ITEM_RENDERER: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(20.dp)
        )
    }
}
