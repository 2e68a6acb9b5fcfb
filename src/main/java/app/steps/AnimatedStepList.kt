package app.steps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.menu.PlanAttribute
import app.planner2.PlannerViewModel
import kotlinx.coroutines.delay

/**
 * The plan screen's list of steps (PlanScreenContent): with animAll each step appears in turn,
 * otherwise all are shown at once; onFinish runs once every step is shown.
 */
@Composable
fun AnimatedStepList(steps: ArrayList<PlanAttribute>, vm: PlannerViewModel, animAll: Boolean, onFinish: () -> Unit) {
    var shown by remember(steps, animAll) { mutableIntStateOf(if (animAll) 0 else steps.size) }
    LaunchedEffect(steps, animAll) {
        while (shown < steps.size) {
            delay(STEP_DELAY_MS)
            shown++
        }
        onFinish()
    }
    Column {
        steps.forEachIndexed { index, step ->
            AnimatedVisibility(visible = index < shown) { Text(step.text) }
        }
    }
}

private const val STEP_DELAY_MS = 600L
