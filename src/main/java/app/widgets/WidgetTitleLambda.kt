package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi

/**
 * The title on a widget row's button in the progress widgets sheet (kind 3): the widget's short
 * title (its title when it has none), faded while the widget is premium and [premium] is false.
 */
class WidgetTitleLambda(val kind: Int, val widget: ProgressTrackerWidgetUi, val premium: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind != 3) throw IllegalArgumentException("WidgetTitleLambda kind $kind")
        val locked = widget.isPremiumFeature && !premium
        runComposable(composer, changed) {
            Text(stringResource(widget.titleShort ?: widget.title), Modifier.alpha(if (locked) 0.5f else 1f))
        }
    }
}
