package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import priveria.coroutines.PriveRiaViewModel
import uistate.ProfileScreenState

/**
 * The profile's content (ComposeWrapperFunction variant 0), in the compiled form it is called in
 * (the arguments, the composer, the changed flags and the defaults mask): the user's name and the
 * members of [profileViewModel]'s family plan by name. The params, state and flag are kept for its
 * actions.
 */
@Suppress("UNUSED_PARAMETER")
fun ProfileScreenContent(
    params: ComposeParams, user: User, state: ProfileScreenState?, profileViewModel: PriveRiaViewModel, flag: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, changed) {
    Column {
        Text(user.name)
        profileViewModel.uiState.collectAsState().value?.priveRia?.members?.forEach { Text(it.name) }
    }
}
