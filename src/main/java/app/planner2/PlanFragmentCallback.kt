package app.planner2

import android.content.Intent
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * The results the plan screen's actions observe (OwnerFragmentState, PlanFragmentAction), chosen by
 * [kind]: 5 the day a notification opened (shown when it was found), 7 the main screen's menu data
 * (loaded once), 9 the log-out (a finished log-out leaves for the onboarding, as the settings'
 * result code 20 does), 10 the day whose servings were adjusted (shown, loading ends). The
 * results of kinds 2 (Geass document), 6 (user check) and 13 (day copied to the clipboard) need no
 * handling on the plan.
 */
class PlanFragmentCallback(
    private val fragment: PlanFragment,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            5 -> {
                val record = value as DailyRecord? ?: return
                fragment.planViewModel.setDailyRecordDefaults(record, true)
            }
            7 -> fragment.planViewModel.hasLoadedMenuData = true
            9 -> {
                val loggedOut = value == true || value is Response.Success<*>
                if (!loggedOut) return
                val intent = Intent(fragment.requireContext(), OnBoardingActivity::class.java)
                intent.putExtra("ARGS_DO_NOT_SHOW_WELCOME_BACK", true)
                fragment.startActivity(intent)
                fragment.activity?.finish()
            }
            10 -> {
                fragment.planViewModel.setLoading(false)
                val record = value as DailyRecord? ?: return
                fragment.planViewModel.setDailyRecordDefaults(record, true)
            }
        }
    }
}
