/*
 * Gathers the PriveRiaBottomSheet's callbacks into one Function0, chosen by kind. Kinds 0 and 1
 * read the sheet's arguments and fall back to a default, so they never return null. Kind 2 reacts
 * to the sheet's action according to the resolved source, and any other kind resets the shared
 * paywall data and closes the sheet.
 */
package app.paywall2

import android.content.Intent
import android.os.Build
import app.priveria.ui.PriveRiaMethod
import app.flow.PaywallOrigin
import app.repository.IntentExtras
import zl.k
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet

class PriveRiaSheetActions(
    private val sheet: PriveRiaBottomSheet,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The method falls back to FAMILY_PLAN_JOIN_MASTER when there are no arguments,
                // when none is stored, or when the older getter finds a value of another type.
                return sheet.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getPriveRiaMethod(args)
                    } else {
                        args.getSerializable("FAMILY_PLAN_METHOD") as? PriveRiaMethod
                    }
                } ?: PriveRiaMethod.FAMILY_PLAN_JOIN_MASTER
            }
            1 -> {
                // The same fallback applies here: MENU_ACTIVITY when the source is missing or not
                // a PriveRiaSource.
                return sheet.arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentExtras.getPriveRiaSource(args)
                    } else {
                        args.getSerializable("PriveRiaBottomSheetSource") as? PriveRiaSource
                    }
                } ?: PriveRiaSource.MENU_ACTIVITY
            }
            2 -> {
                // For the two subscription sources nothing is reloaded: reactivation only
                // dismisses the sheet, while a change restarts MenuActivity in a cleared task.
                return if (sheet.priveRiaSourceLazy.value == PriveRiaSource.CHANGE_SUBSCRIPTION ||
                    sheet.priveRiaSourceLazy.value == PriveRiaSource.REACTIVATE_SUBSCRIPTION
                ) {
                    if (sheet.priveRiaSourceLazy.value == PriveRiaSource.REACTIVATE_SUBSCRIPTION) {
                        sheet.dismiss()
                    } else {
                        val menuActivity = Intent(sheet.context, MenuActivity::class.java)
                        menuActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        sheet.startActivity(menuActivity)
                    }
                    Unit
                } else {
                    // Every other source stays on the paywall. The purchase state is reset first,
                    // then products load as a new subscription rather than a change, with the menu
                    // as origin and the current user taken from the shared view models.
                    sheet.paywallViewModel.value.purchaseState.k(null)
                    sheet.paywallViewModel.value.loadProducts(
                        sheet.requireActivity().application,
                        isSuscriptionChange = false,
                        user = sheet.mMenuSharedViewModels.userLiveData.value,
                        origin = PaywallOrigin.MENU_ACTIVITY
                    )
                    sheet.paywallViewModel.value.dialogFlow.k(true)
                    Unit
                }
            }
            else -> {
                sheet.paywallShareDataRepository.updateData(null);
                sheet.paywallShareDataRepository.state.k(null);
                sheet.dismiss()
                return Unit
            }
        }
    }
}
