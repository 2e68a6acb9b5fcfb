package app.categories

import android.app.Dialog
import androidx.lifecycle.LiveData
import app.paywall2.PaywallViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment

/**
 * The code typed in the free-trial paywall's dialog (SwitchingClickListener kind 7), looked up as
 * the paywall looks up its codes (observePromoCode): the answer of the code lookup.
 */
fun PaywallViewModel.searchTag(tag: String): LiveData<Any?> = observePromoCode(tag)

/**
 * The answer to [searchTag]: a code found closes [dialog]; any other answer is told and leaves the
 * dialog open for another try.
 */
fun observerRecommendedTagsOrRecipeId(response: Any?, fragment: PayWallFreeTrialFragment, dialog: Dialog) {
    when (response) {
        null -> {}
        is Response.Success<*> -> dialog.dismiss()
        else -> ViewUtils.showMessage(fragment, fragment.getString(R.string.snackbar_Unknown_error_alert))
    }
}
