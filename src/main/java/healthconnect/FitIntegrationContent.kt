/*
 * Draws the Compose UI for the dialog fragment. Any nonzero variant wraps the content in a themed
 * background and then recurses with variant 0. Variant 0 draws the health connect instructions
 * from the fragment's view models, utilities and preferences.
 */
package healthconnect

import androidx.compose.runtime.Composable
import app.theme.ThemedContentWithBackground
import app.ui.actions2.ActionDispatcher
import app.ui.compose2.HealthConnectInstructions
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class FitIntegrationContent(
    private val fragment: FitIntegrationDialogFragment,
    private val variant: Int
) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                // mUserViewModel is force-unwrapped, so composition throws if it is still null.
                HealthConnectInstructions(
                    user = fragment.mUserViewModel!!,
                    actionDispatcher = ActionDispatcher(fragment, 1),
                    params = ComposeParams(
                        fragment,
                        fragment.mMenuSharedViewModels,
                        fragment.mPlanViewmodel,
                        null,
                        fragment.viewModel,
                        null,
                        null,
                        fragment.draletoUtilsRefactor,
                        null,
                        null,
                        sharedPreferencesDraleto = fragment.mPlanViewmodel.appPreferences
                    )
                )
            }
            else -> {
                ThemedContentWithBackground(false) {
                    // The recursion stops after one level because variant 0 never reaches this
                    // branch.
                    FitIntegrationContent(fragment, 0).Content()
                }
            }
        }
    }
}
