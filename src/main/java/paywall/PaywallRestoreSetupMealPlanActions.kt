package paywall

import android.content.Intent
import android.view.View
import bindings.DiscountBannerBinding
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment

/**
 * Clicks and the data observer of the restore-setup meal-plan paywall; [kind] selects the action.
 * - 0 (the discount banner) and 1 (continue): open the onboarding to set the meal plan up again,
 *   through the screen's restoreLauncher; the onboarding answers with
 *   ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN, which the launcher's callback turns into the
 *   main screen.
 * - 2: the onboarding data observer; continue is enabled only while there is data to restore.
 * - 3 to 8: the option rows (restore backup, change e-mail, change goals, change subscription,
 *   delete record, restore lite app); the tapped row is marked selected and the others not.
 */
class PaywallRestoreSetupMealPlanActions(
    private val fragment: PaywallRestoreSetupMealPlanFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> {
                val context = fragment.context ?: return
                val intent = Intent(context, OnBoardingActivity::class.java).apply {
                    putExtra("isRedoingDiet", true)
                    putExtra("ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN", true)
                }
                fragment.restoreLauncher.launch(intent)
            }

            2 -> {
                val binding = fragment.binding ?: return
                binding.discountBannerContinueBtn.isEnabled = value is OnBoardingCompleteData
            }

            in 3..8 -> {
                val binding = fragment.binding ?: return
                val rows = optionRows(binding)
                rows.forEachIndexed { index, row -> row.isSelected = index == kind - 3 }
            }

            else -> throw IllegalArgumentException("PaywallRestoreSetupMealPlanActions kind $kind")
        }
    }

    /** The option rows in the order of their kinds (3 to 8). */
    private fun optionRows(binding: DiscountBannerBinding): List<View> = listOf(
        binding.restoreBackupOption.paymentLinearLayout,
        binding.changeEmailOption.paymentLinearLayout,
        binding.changeGoalsOption.paymentLinearLayout,
        binding.changeSubscriptionOption.paymentLinearLayout,
        binding.deleteRecordOption.paymentLinearLayout,
        binding.restoreLiteAppOption.paymentLinearLayout,
    )
}
