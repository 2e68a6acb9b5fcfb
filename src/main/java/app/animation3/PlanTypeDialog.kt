package app.animation3

import androidx.fragment.app.Fragment
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject

/**
 * The one-time alert about the type of plan, shown by the plan card's water action while
 * [AppPreferences.shouldShowPlanDialog] holds; once shown it is marked as shown under the key that
 * check reads (AppPreferences.KEY_PLAN_DIALOG_SHOWN). The plan view model is the caller's; no file
 * tells of anything the alert changes in it.
 */
@Suppress("UNUSED_PARAMETER")
fun ViewUtils.showPlanDialog(fragment: Fragment, sharedPreferencesDraleto: AppPreferences, planViewModel: PlannerViewModel) {
    val alert = AlertDialogObject(
        title = fragment.getString(R.string.change_plan_0553),
        body = fragment.getString(R.string.plan_type_dialog_body),
        singleOption = true,
    )
    showAlertDialog(fragment, alert)
    sharedPreferencesDraleto.prefs.edit().putBoolean("isShownAlertChangeTypeOfPlan", true).apply()
}
