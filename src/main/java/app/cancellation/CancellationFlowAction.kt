package app.cancellation

import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.cancelationFlow.CancellationFlowFragment

/**
 * The cancellation flow screen's back step (ComposeContentLambda2 kind 7, kind 1): the screen is
 * popped off the navigation back stack, as CancellationFlowFragment's own back does.
 */
class CancellationFlowAction(
    private val fragment: CancellationFlowFragment,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
