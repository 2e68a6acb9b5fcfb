package profile.actions

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.ui.compose2.ProfileScreenLambda
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/**
 * The profile screen's compose content ([kind] 1: the first show once the data is complete, 3: again
 * after an "open view" request): the profile and its settings menu (ProfileScreenLambda's
 * profileScreen) with the fragment's parameters and its family-plan view model; the menu runs the
 * pending open view (HomeViewModel.openViewData) through settingsRouteCoroutine.
 */
class ShareDayMealsContent(private val fragment: ProfileFragment, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            ProfileScreenLambda(
                fragment.buildComposeParams(), fragment.invitationSessionViewModel, false, false,
                fragment.requireActivity(), 0, 0, kind
            )()
        }
    }
}
