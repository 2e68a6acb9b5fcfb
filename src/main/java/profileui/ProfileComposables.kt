package profileui

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeSwitchLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import priveria.coroutines.PriveRiaViewModel
import profile.ProfileViewModel
import profilemodel.ProfileData

/** The profile's composables in the compiled form their restart blocks (ComposeSwitchLambda) call them by. */
object ProfileComposables {
    /**
     * The profile header (app.util3.ProfileHeader) of [user]; its photo comes from the profile
     * screen's ProfileViewModel (of the params' fragment), the family plan's view model is the
     * caller's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProfileHeader(
        user: User, isLoading: Boolean, params: ComposeParams, priveRiaViewModel: PriveRiaViewModel,
        profileData: ProfileData, isMember: Boolean, composer: Composer, changed: Int,
    ) = runRestartable(
        composer, 893226745, changed,
        ComposeSwitchLambda(user, isLoading, params, priveRiaViewModel, profileData, isMember, changed),
    ) {
        val profileViewModel = hiltViewModel<ProfileViewModel>(params.fragment!!)
        app.util3.ProfileHeader(user, isLoading, params, profileViewModel, profileData, isMember)
    }
}
