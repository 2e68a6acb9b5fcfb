package app.ui.compose2

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The edited user was saved (ProfileSettingsAction 3 observes ConfigurationPlanViewModel.updatePlan,
 * kind 0): the overlay set before the save closes and the screen goes back.
 */
class PlanConfigurationObserver(
    private val composeParams: ComposeParams,
    @Suppress("unused") private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fragment = composeParams.fragment ?: return
        ViewUtils.setOverlay(fragment, false)
        fragment.findNavController().popBackStack()
    }
}
