package app.ui.callbacks

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import theme.AppColors

/**
 * Creates the tutorial screen UI for the count calories tutorial:
 * the animated tutorial text followed by the animated energy arc.
 *
 * @param fragment The fragment hosting this tutorial
 * @param color The colors used for the tutorial text
 * @param label The tutorial text to display
 * @param progressStart The first value passed to the energy arc
 * @param progressEnd The second value passed to the energy arc
 * @param progressMax The third value passed to the energy arc
 */
@Composable
fun TutorialScreenContent(
    fragment: CountCaloriesTutorialResumeFragment,
    color: AppColors,
    label: String,
    progressStart: Float,
    progressEnd: Float,
    progressMax: Float
) {
    val viewModel = fragment.getTutorialViewModel()

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(58.dp))

        // No initial value here, so this is null until the LiveData emits, and null keeps the text
        // hidden.
        val isVisible = viewModel.animationTextVisibility.observeAsState()
        // The text fades in slowly (stiffness 50) while its size expands quickly (stiffness 1500).
        AnimatedVisibility(
            visible = isVisible.value ?: false,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(spring(stiffness = 50f)) + expandIn(spring(stiffness = 1500f)),
            exit = fadeOut()
        ) {
            TutorialComposableLambda(
                0,
                color,
                label
            ).invoke(this)
        }
        Spacer(modifier = Modifier.height(60.dp))

        // The initial values 0f and false mean the arc starts hidden and at zero before the
        // LiveData emits.
        val currentProgress = viewModel.animationArcCurrentProgress.observeAsState(0f)
        val animationVisibility = viewModel.animationArcVisibility.observeAsState(false)
        // Runs on every recomposition of this column, so each progress update writes another log
        // line.
        Log.d(
            "ANIMATIONTEST",
            "animationArcCurrentProgress ${currentProgress.value} animationArcVisibility ${animationVisibility.value}"
        )
        // Only an explicit true shows the arc; false and null both keep it hidden.
        val visible = animationVisibility.value == true
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(spring(stiffness = 50f))
        ) {
            // The State itself is passed, not its value, so the progress is read inside the arc
            // content.
            TutorialArcLambda(
                fragment,
                progressStart,
                progressEnd,
                progressMax,
                currentProgress,
                1
            ).invoke(this)
        }

    }
}
