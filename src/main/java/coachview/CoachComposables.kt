package coachview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.coach.CoachViewModel
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeContentLambda2
import com.dalrivo.technologies.Draleto.R

/** The coach's composables in the compiled form their restart block (app.ui.compose2.ComposeContentLambda2 kind 2) calls them by. */
object CoachComposables {
    /**
     * The coach's figure, fading and growing in while [visible] (out when not); once it is fully in,
     * [onAnimationFinish] runs. The coach's view model and fragment are its host's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AnimatedCoach(
        visible: Boolean, viewModel: CoachViewModel, fragment: Fragment, onAnimationFinish: () -> Unit,
        composer: Composer, changed: Int,
    ) = runRestartable(composer, 2049116137, changed, ComposeContentLambda2(visible, viewModel, fragment, onAnimationFinish, changed)) {
        val state = remember { MutableTransitionState(false) }
        state.targetState = visible
        AnimatedVisibility(state, enter = fadeIn() + scaleIn(), exit = fadeOut()) {
            Image(painterResource(R.drawable.food_bot), null, Modifier.size(96.dp))
        }
        LaunchedEffect(state.isIdle, state.currentState) {
            if (state.isIdle && state.currentState) onAnimationFinish()
        }
    }
}
