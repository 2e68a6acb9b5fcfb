package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The text actions of the plan's sheets (ComposeSectionRenderer: the two header links of the section
 * sheet, the date picker's confirm) in the compiled form their callers use: [text] that runs
 * [onClick] when tapped while [enabled], on the [background] colour (a packed colour; 0 for none),
 * in the colour resource [textColorRes] (0: the theme's text colour), bold with [bold].
 * [icon], [style] and [elevation] are not drawn: no caller passes them.
 */
object SectionHeaders {

    @JvmStatic
    fun SectionHeader(
        modifier: Modifier?,
        enabled: Boolean,
        text: String,
        icon: Any?,
        background: Long,
        style: Any?,
        bold: Boolean,
        textColorRes: Int,
        elevation: Float,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var target = (modifier ?: Modifier).clickable(enabled = enabled, onClick = onClick)
        if (background != 0L) target = target.background(Color(background.toULong()))
        val textColor = if (textColorRes != 0) md.c_2.o(composer, textColorRes) else 0L
        P0.l4_2.b(
            text, target, textColor, 0L, if (bold) FontWeight.Bold else null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 131070
        )
    }
}
