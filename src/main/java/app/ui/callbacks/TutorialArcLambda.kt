/*
 * Draws the tutorial's energy arc in a width-constrained box, with the layout chosen by kind. Any
 * kind other than 0 builds a full-width BoxWithConstraints with 30 dp side padding and centered
 * content. It then creates a kind-0 instance with the same values and runs it inside that box.
 * Kind 0 reads the box's maximum width and the current progress and passes them, with the fixed
 * start, end and sweep values, to TutorialEnergyArc. Progress is read from the State during
 * composition, so a new value recomposes the arc.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.facebook.appevents.m_2
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import app.util.dates.AppUtils.getThemeColor
import com.dalrivo.technologies.Draleto.R

/**
 * Compose content for `CountCaloriesTutorialResumeFragment`'s tutorial screen:
 * [kind] 0 = the `BoxWithConstraints` content drawing the animated energy arc;
 * [kind] 1 = the padded `BoxWithConstraints` that hosts kind 0.
 */
class TutorialArcLambda(
    private val fragment: CountCaloriesTutorialResumeFragment,
    private val progressStart: Float,
    private val progressEnd: Float,
    private val arcSweep: Float,
    private val progressState: State<Float?>,
    private val kind: Int
) {

    @Composable
    fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // The cast throws if kind 0 gets any other scope, so kind 0 must be invoked from
                // inside a BoxWithConstraints, as the other branch does.
                val constraintScope = scope as BoxWithConstraintsScope
                // The width is measured after the outer padding: a 360 dp wide parent leaves 360 -
                // 2 × 30 = 300 dp.
                val contentWidth = constraintScope.maxWidth
                // A null progress falls back to 0f, so the arc is drawn at zero until a value is
                // set.
                val progress = progressState.value ?: 0f
                val labelColor = getThemeColor(currentComposer, com.dalrivo.technologies.Draleto.R.color.dark_blue)
                TutorialEnergyArc(
                    progressStart,
                    progressEnd,
                    arcSweep,
                    progress,
                    true,
                    fragment.isKJ(),
                    true,
                    contentWidth,
                    1000,
                    labelColor,
                    0L,
                    false,
                    0L,
                    fragment,
                    0,
                    0,
                    null
                )
            }

            else -> BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                // Passing this hands the box's constraint scope to kind 0, which needs it for the
                // cast above.
                TutorialArcLambda(fragment, progressStart, progressEnd, arcSweep, progressState, 0).invoke(this)
            }
        }
    }
}
