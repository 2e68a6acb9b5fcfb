package profile.actions

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.compiled.runComposable
import app.util3.PublicProfileScreen
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import profile.ProfileViewModel

/**
 * The profile screen's compose content ([kind] 1: the first show once the data is complete, 3: again
 * after an "open view" request): the public profile screen with the fragment's parameters and the
 * profile view model of the fragment, which reads the "openView" request from its arguments.
 */
class ShareDayMealsContent(private val fragment: ProfileFragment, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, changed) {
            val profileViewModel = hiltViewModel<ProfileViewModel>(fragment)
            PublicProfileScreen(fragment.buildComposeParams(), profileViewModel)
        }
    }
}
