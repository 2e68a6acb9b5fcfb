/*
 * Wraps one of two profile screens as a function of a composer and an int, so it can be passed on
 * as composable content. Which screen runs is fixed at construction, and each call only forwards
 * the composer with the stored parameters.
 */
package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import components.ProfileSectionScreen
import priveria.coroutines.PriveRiaViewModel
import screens.ProfileRouteScreen
import T0.*

// variant 0 shows the profile route screen, any other value the profile section screen
class ProfileActionLambda(
    private val composeParams: ComposeParams,
    private val profileViewModel: PriveRiaViewModel,
    i: Int,
    private val variant: Int
) : (T0.n_2, Int) -> Unit {

    override fun invoke(
        composer: T0.n_2,
        i: Int
    ) {
        if (variant == 0) {
            return this.showProfileRoute(
                composer,
                i
            )
        }

        return this.showProfileSection(
            composer,
            i
        )
    }


    private fun showProfileRoute(
        composer: T0.n_2,
        i: Int
    ) {
        // The last argument is always T0.t_2.K(73), whatever int the caller passed to invoke.
        ProfileRouteScreen(
            composeParams,
            profileViewModel,
            composer,
            T0.t_2.K(73)
        )
    }


    private fun showProfileSection(
        composer: T0.n_2,
        i: Int
    ) {
        // Takes the same fixed argument as the route screen, so both paths differ only in the
        // screen called.
        ProfileSectionScreen(
            composeParams,
            profileViewModel,
            composer,
            T0.t_2.K(73)
        )
    }
}
