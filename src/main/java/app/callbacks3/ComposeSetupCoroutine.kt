/*
 * Waits one second, fades in the fragment's loading text and marks it visible, then sets the
 * compose view's content to the result of b1.c_2, given a ComposeContentLambda2 bound to the
 * fragment and cast to a composable.
 */
package app.callbacks3

import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.ui.compose.ComposeContentLambda2
import kotlinx.coroutines.delay
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment

suspend fun composeSetupCoroutine(fragment: InitialOnboardingMealPlanLoadingFragment) {
    delay(1000L)
    val binding = fragment.binding
    SerializationUtils.fadeIn(binding.textLoading, 500L, 6)
    ViewUtils.setVisible(binding.textLoading, true)
    binding.composeView.setContent(b1.c_2(1948925196, ComposeContentLambda2(fragment, 8), true) as @androidx.compose.runtime.Composable () -> Unit)
}
