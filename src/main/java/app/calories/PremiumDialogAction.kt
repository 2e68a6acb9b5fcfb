/*
 * Handles a click by choosing between navigation and a premium prompt according to the branch
 * number and the user's premium status.
 */
package app.calories

import app.helpers.AppHelpers
import app.ui.helpers.PremiumOnlyDialog as PremiumDialogFragment
import app.ui.actions2.ViewUtils
import unnamed.LogFormatter
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class PremiumDialogAction(
    private val user: User?,
    private val composeParams: ComposeParams,
    private val branch: Int
) : Function0<Unit> {

    override fun invoke() {
        when (branch) {
            0 -> {
                // A null user counts as not premium here, so it gets the premium dialog.
                if (user?.isPremium == true) {
                    // Navigates to the fixed destination id through the fragment reference built
                    // from the compose params.
                    LogFormatter.navigate(
                        2131361948,
                        AppHelpers.toFragmentRef(composeParams)
                    )
                } else {
                    PremiumDialogFragment().show(
                        composeParams.fragment!!.parentFragmentManager, ""
                    )
                }
            }

            else -> {
                // Only a known, non-premium user navigates to the streaks screen; a null user, a
                // premium user or a missing fragment does nothing.
                if (user != null && !user.isPremium) {
                    composeParams.fragment?.let { fragment ->
                        ViewUtils.navigate(
                            fragment = fragment,
                            fragmentName = "STREAKS"
                        )
                    }
                }
            }
        }
    }
}
