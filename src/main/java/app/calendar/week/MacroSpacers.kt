package app.calendar.week

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The space between the macro values of a meal's totals row: Spacer(Modifier.width(space.dp)). */
internal object MacroSpacers {
    fun widthSpacer(space: Float, composer: Composer, changed: Int) {
        app.layout.SpacerKt.spacer(composer, foundation.SizeKt.width(Modifier, space))
    }
}
