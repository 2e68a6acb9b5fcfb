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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.restartComposeLambda
import com.dalrivo.technologies.Draleto.R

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

    /** The profile's name with its logged days, streak and recipes (ComposeLambda branch 0 restarts it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ProfileContent(user: User, priveRiaViewModel: PriveRiaViewModel, profileData: ProfileData, composer: Composer, changed: Int) =
        restartComposeLambda(composer, -1510374123, changed, 0, user, priveRiaViewModel, profileData) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(user.name, style = MaterialTheme.typography.titleLarge)
                Text("${profileData.loggedDays} · ${profileData.streak} · ${profileData.recipes}")
            }
        }

    /** The profile's edit ([onEdit]) and share ([onShare]) buttons (ComposeLambda branch 8 restarts it). */
    @JvmStatic
    fun ProfileActions(onEdit: () -> Unit, onShare: () -> Unit, modifier: h1.o_2, composer: Composer, changed: Int) =
        restartComposeLambda(composer, 626740151, changed, 8, onEdit, onShare, modifier) {
            Row(modifier) {
                TextButton(onEdit) { Text(stringResource(R.string.edit)) }
                TextButton(onShare) { Text(stringResource(R.string.share)) }
            }
        }
}

