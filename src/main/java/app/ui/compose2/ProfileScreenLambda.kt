/*
 * Stores the profile screen's arguments in an object whose composable invoke calls profileScreen
 * with the stored params, view model, editable and header flags, and activity in every branch of
 * kind.
 */
package app.ui.compose2

import android.app.Activity
import androidx.compose.runtime.Composable
import priveria.coroutines.PriveRiaViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class ProfileScreenLambda(
    private val params: ComposeParams,
    private val profileViewModel: PriveRiaViewModel,
    private val editable: Boolean,
    private val showHeader: Boolean,
    private val activity: Activity,
    private val changedBits: Int,
    private val defaultMask: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                profileScreen(params, profileViewModel, editable, showHeader, activity)
            }

            else -> {
                profileScreen(params, profileViewModel, editable, showHeader, activity)
            }
        }
    }
}
