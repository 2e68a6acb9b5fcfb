/*
 * Runs one action for a single Meal, chosen by selector. Selector 0 navigates to a destination and
 * passes the meal plus two true flags, using slide animations. Any other selector marks a share as
 * started, resets a stored search origin, and shows a share-as-template dialog. Both paths need
 * composeParams.fragment to be non-null, or the !! throws.
 */
package app.ui.compose2

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.share.createShareAsTemplateDialog
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import kotlin.jvm.functions.Function0

class MealActionCallback(
    private val composeParams: ComposeParams,
    private val meal: Meal,
    private val selector: Int,
) : () -> Unit {

    override fun invoke() {
        when (selector) {
            0 -> {
                val fragment = composeParams.fragment!!
                val navController = fragment.findNavController()
                val bundle = bundleOf(
                    "ARGS_IS_FROM_CONFIGURE_PLAN" to true,
                    "ARGS_IS_FROM_BUILD_MEAL" to true
                )
                // The meal goes in through putSerializable rather than bundleOf, alongside the two
                // flags, so Meal must be Serializable.
                bundle.putSerializable("ARGS_MEAL", meal)
                navController.navigate(
                    2131363578,
                    bundle,
                    NavOptions.Builder()
                        .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
                        .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
                        .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
                        .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                        .build()
                )
            }

            else -> {
                val shareAsTemplateViewModel = composeParams.shareAsTemplateViewModel
                if (shareAsTemplateViewModel != null) {
                    shareAsTemplateViewModel.shareStarted.value = true
                }
                val searchOrigin = composeParams.sharedPreferencesDraleto?.searchOrigin
                // Only the "build_meal" origin is rewritten. Any other value, or null when there
                // are no shared preferences, is left as it is.
                if (searchOrigin == "build_meal") {
                    composeParams.sharedPreferencesDraleto?.searchOrigin = "search_database"
                }
                val dialog = createShareAsTemplateDialog(meal)
                val fragment = composeParams.fragment!!
                // The dialog goes on the fragment's parent manager under the tag
                // "shareAsTemplate".
                dialog.show(fragment.parentFragmentManager, "shareAsTemplate")
            }
        }
    }
}
