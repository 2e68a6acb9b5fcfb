package app.ui.compose2

import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * A dialog button of the account screen that holds only the screen's params. Kind 3 (the unsaved
 * changes alert, AccountBackCallback) leaves the screen without saving: the other button saves
 * through ProfileSettingsAction 3 with the edited user, which this one doesn't hold.
 */
class ScaleAnimationUpdaterFactory(private val composeParams: ComposeParams, private val kind: Int) : () -> Unit {
    override fun invoke() {
        composeParams.fragment!!.findNavController().popBackStack()
    }
}
