package app.options

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.compiled.runComposable
import app.metrics.MenuOption

/** A menu item's label (kind 1, the only one in use): [option]'s title in [color] (packed). */
class OptionLabelLambda(private val color: Long, private val option: MenuOption?, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        runComposable(composer, changed) { Text(option?.title.orEmpty(), color = Color(color.toULong())) }
}
