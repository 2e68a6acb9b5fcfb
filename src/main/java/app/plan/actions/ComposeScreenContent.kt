/*
 * Draws the smart-features screen for a fragment in Compose. Type 0 renders the screen directly.
 * Any other type wraps that same type-0 rendering in a themed background.
 */
package app.plan.actions

import androidx.compose.runtime.Composable
import app.compose.util.AppUtils
import app.theme.ThemedContentWithBackground
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.SmartFeaturesFragment

class ComposeScreenContent(
    private val fragment: SmartFeaturesFragment,
    private val type: Int
) {
    @Composable
    fun content() {
        when (type) {
            0 -> {
                val container = ComposeParams(
                    fragment,
                    fragment.mMenuSharedViewModels,
                    fragment.mPlanViewmodel
                )
                // The fragment's lazy delegate is read here and passed to renderScreen as the
                // premium-plan flag.
                val hasPremiumPlan by fragment.contentLazy

                // The fragment's user view model must already be set, because a null value throws
                // at this unwrap.
                AppUtils.renderScreen(container, fragment.mUserViewModel!!, hasPremiumPlan)
            }

            else -> {
                ThemedContentWithBackground(false) {
                    // The nested instance always uses type 0, so this recursion goes only one
                    // level deep.
                    ComposeScreenContent(fragment, 0).content()
                }
            }
        }
    }

}
