/*
 * When invoked with clearProfile set, this resets the profile view model's cleared flag to false
 * and then navigates away from the fragment, either through a fixed navigation action or through
 * LogFormatter, depending on useLegacyNav.
 */
package app.ui.compose2

import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import unnamed.LogFormatter

class ComposeProfileAction(
    val composeParams: ComposeParams,
    val clearProfile: Boolean,
    val useLegacyNav: Boolean
) : () -> Unit {
    override fun invoke() {
        if (clearProfile) {
            composeParams.profileViewModel?.setProfileCleared(false)
            if (useLegacyNav) {
                    // composeParams.fragment must be non-null here or the !! throws; a null
                    // profileViewModel only skips the flag reset.
                    AppUtils.getFragmentStore(composeParams.fragment!!).navigate(
                        R.id.action_editProgress_to_progress, null, null
                    )
            } else {
                LogFormatter.navigateToDestination(R.id.progressTabFragment, AppUtils.getFragmentStore(composeParams.fragment!!))
            }
        }
    }
}
