/*
 * Handles the two clickable controls of CalculateSizeBottomSheet: type 0 opens its spinner, and
 * any other type runs the calculate action. Calculate needs a premium user, at least one food in
 * the plan view model's compare list and a non-empty size. It then posts a fragment result keyed
 * COMPARE_FOOD_CALCULATE_SIZE carrying the chosen tag and size, asks the plan view model to
 * recalculate, and dismisses the sheet.
 */
package app.ui.meals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.e0_2
import app.ui.compose3.ComposeSupport.setFragmentResult
import app.ui.actions2.showToast
import com.dalrivo.technologies.Draleto.R

class CompareDialogClickListener(
    private val dialog: CalculateSizeBottomSheet,
    private val type: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.binding.spinner.performClick()
            }

            else -> {
                when (dialog.mUserViewModel!!.isPremium) {
                    true -> {
                        if (dialog.mPlanViewmodel.compareFoods.isNotEmpty()) {
                            if (dialog.binding.sizeInput.text.isNullOrEmpty()) {
                                dialog.showToast(dialog.getString(R.string.warning_all_fields_required))
                            } else {
                                // The spinner position indexes sizeOptions, so the two orders must
                                // stay aligned; for example, position 0 sends TAG_CALORIES.
                                val resault = e0_2.h(
                                    "COMPARE_FOOD_CALCULATE_SIZE",
                                    dialog.sizeOptions[dialog.binding.spinner.selectedItemPosition].second
                                )
                                resault.putString("CALCULATE_SIZE_VALUE", dialog.binding.sizeInput.text.toString())
                                setFragmentResult(resault, dialog, "COMPARE_FOOD_CALCULATE_SIZE")
                                dialog.mPlanViewmodel.calculateCompareFoodsSize()
                                dialog.dialog?.dismiss()
                            }
                        } else {
                            dialog.showToast(dialog.getString(R.string.warning_no_food_selected_compare))
                        }
                    }

                    // Non-premium users are shown UpgradePromptDialog on the sheet's parent
                    // fragment manager, and the sheet stays open.
                    false -> {
                        val bottomSheetFragment = UpgradePromptDialog()
                        val bundle = Bundle().apply {
                        }
                        bottomSheetFragment.arguments = bundle
                        bottomSheetFragment.show(dialog.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
