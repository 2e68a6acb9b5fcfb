package app.ui.compose2

import androidx.fragment.app.DialogFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The click of ScreenContentLambda kind 7's full-width button ([kind] 29). No file tells where it
 * leads, so it closes the screen the params belong to: a dialog or sheet is dismissed, any other
 * screen goes back (reading).
 */
class ComposeParamsAction(
    private val params: ComposeParams,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> {
                val fragment = params.fragment ?: return
                if (fragment is DialogFragment) {
                    fragment.dismiss()
                } else {
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            else -> throw IllegalArgumentException("ComposeParamsAction: no action $kind")
        }
    }
}
