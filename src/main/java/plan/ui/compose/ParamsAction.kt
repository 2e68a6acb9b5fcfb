/*
 * Click callback for the premium plan screen. Action 0 pops the fragment's navigation back stack,
 * and any other value calls AppUtils.openCommentaryDialog with false and the same params.
 */
package plan.ui.compose

import androidx.navigation.fragment.findNavController
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class ParamsAction(
    private val params: ComposeParams,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                // Throws if params has no fragment, so action 0 needs a fragment-backed
                // ComposeParams.
                val navController = params.fragment!!.findNavController()
                navController.popBackStack()
            }
            else -> AppUtils.openCommentaryDialog(false, params)
        }
    }
}
