package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import app.chat.ui.PriveRiaMembersCard
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import priveria.coroutines.PriveRiaViewModel

/**
 * The family plan's route screen (ProfileActionLambda variant 0), in the compiled form it is called
 * in: the plan's members card of [profileViewModel]'s state for the signed-in user, its button
 * turning editing on and off; nothing while the user or the state is not known.
 */
fun ProfileRouteScreen(params: ComposeParams, profileViewModel: PriveRiaViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val user = params.menuSharedViewModel?.userLiveData?.observeAsState()?.value
        val state = profileViewModel.uiState.collectAsState().value
        if (user != null && state != null) {
            PriveRiaMembersCard(user, state, false, true) {
                profileViewModel.uiState.value = state.copy(isEditing = !state.isEditing)
            }
        }
    }
