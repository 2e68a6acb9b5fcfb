package app.ui.compose2

import android.content.Context
import android.view.View
import android.widget.Button
import app.ui.loading.DraletoLoadingDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingVarietyMealsFragment

/**
 * The input dialog's text once the account data answered (ResponseObserver kind 0, a premium user's
 * path): the same save confirmation a free user gets at once (showConfirmDialog).
 */
fun handleSuccessfulResponse(params: ComposeParams, context: Context, text: String, button: Button) =
    showConfirmDialog(params, context, text, button)

/** The confirmation's accept (ResponseObserver kind 1): the day's meals may be replaced, so the variety choice goes on. */
class VarietyMealsConfirmAction(
    private val fragment: InitialOnboardingVarietyMealsFragment,
    private val option: String?,
    private val buttons: List<View>,
    private val button: View,
    private val loading: DraletoLoadingDialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.isSelectionConfirmed = true
        fragment.selectVarietyOption(option, buttons, button, loading)
    }
}
