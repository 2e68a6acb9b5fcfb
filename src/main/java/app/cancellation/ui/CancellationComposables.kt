package app.cancellation.ui

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.CancellationFlowFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.CancellationScreen

/** The cancellation flow's composables in the compiled form ComposeContentLambda2 calls them in. */
object CancellationComposables {

    /**
     * The cancellation flow screen of [fragment] ([CancellationScreen]); its back step is
     * [onMealsSelected], or [onClose] when there is one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        onClose: (() -> Unit)?,
        fragment: CancellationFlowFragment,
        onMealsSelected: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        runComposable(composer, changed) { CancellationScreen(onBack = onClose ?: onMealsSelected) }
    }
}
