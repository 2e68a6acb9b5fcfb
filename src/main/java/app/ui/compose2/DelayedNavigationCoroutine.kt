/*
 * Suspends for 500 ms, then navigates the fragment's nav controller along a fixed action. A null
 * fragment throws only after the delay has passed.
 */
package app.ui.compose2

import androidx.navigation.ActionOnlyNavDirections
import app.navigation.UiHelpers
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.delay

suspend fun delayedNavigation(composeParams: ComposeParams) {
    delay(500)
    UiHelpers.findNavController(
        composeParams.fragment!!
    ).navigate(
        ActionOnlyNavDirections(
            R.id.nav_training_fragment_to_referral
        )
    )
}
