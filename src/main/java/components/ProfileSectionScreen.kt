package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import priveria.coroutines.PriveRiaViewModel

/**
 * The family plan's section of the profile (ProfileActionLambda's other variants), in the compiled
 * form it is called in: the plan's members by name; nothing without a plan. The params are kept for
 * its actions.
 */
@Suppress("UNUSED_PARAMETER")
fun ProfileSectionScreen(params: ComposeParams, profileViewModel: PriveRiaViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        profileViewModel.uiState.collectAsState().value?.priveRia?.members?.forEach { Text(it.name) }
    }
