/*
 * Handles a click in a planner dialog by turning the planner off on the current user model and on
 * a copy sent to the plan view model, then clearing planner preferences and dismissing the dialog.
 * Index 0 also registers a result callback that runs PlanFragmentAction 6 under
 * "SWITCH_AUTOMATED_PLAN"; every other index stops after the dismiss.
 */
package app.planner2

import android.app.Dialog
import android.view.View
import app.helpers.AppHelpers
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

class PlanDialogClickListener(
  private val fragment: PlanFragment,
  private val dialog: Dialog,
  private val index: Int
) : View.OnClickListener {
  override fun onClick(planniView: View?) {
    when (index) {
      0 -> {
        fragment.mUserViewModel!!.diet.setPlannerOn(false)
        // Index 0 copies with deepCopy, while the other branch uses copyObject.
        val copy = AppHelpers.deepCopy(fragment.mUserViewModel!!) as User
        copy.diet.setPlannerOn(false)
        fragment.planViewModel.updateUser(copy)
        fragment.mSharedPreferences.resetPlannerPreferences()
        dialog.dismiss()
        // Only this variant goes on to the automated plan switch
        ViewUtils.registerResultCallback(fragment, null, PlanFragmentAction(fragment, 6), "SWITCH_AUTOMATED_PLAN", 3)
      }

      else -> {
        fragment.mUserViewModel!!.diet.setPlannerOn(false)
        val copy = AppHelpers.copyObject(fragment.mUserViewModel!!) as User
        copy.diet.setPlannerOn(false)
        fragment.planViewModel.updateUser(copy)
        fragment.mSharedPreferences.resetPlannerPreferences()
        dialog.dismiss()
      }
    }
  }
}
