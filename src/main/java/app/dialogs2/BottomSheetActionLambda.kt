/*
 * Acts as a zero-argument function bound to a PlanBottomSheetFragment: kind 0 builds ComposeParams
 * from the fragment, its two view models and its analytics manager, and any other kind dismisses
 * the sheet.
 */
package app.dialogs2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class BottomSheetActionLambda(private val owner: PlanBottomSheetFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> ComposeParams(
                owner,
                owner.mMenuSharedViewModels,
                owner.mPlanViewmodel,
                draletoAnalyticsmanager = owner.draletoAnalyticManager
            )
            else -> {
                owner.dismiss()
            }
        }

}
