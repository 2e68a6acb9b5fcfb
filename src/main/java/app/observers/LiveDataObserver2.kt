package app.observers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * Observes a day read again after a screen the plan page started returned ([result]); kind 28
 * (the user import screen): when that screen returned RESULT_OK and the day was found, the plan
 * shows the day as read and puts it into the loaded plan. Any other kind only logs the value.
 */
class LiveDataObserver2(
    private val result: ActivityResult,
    private val fragment: PlanFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            28 -> {
                val record = value as? DailyRecord ?: return
                if (result.resultCode != Activity.RESULT_OK) return
                fragment.planViewModel.setDailyRecordDefaults(record, updatePlanData = true, notifyDailyRecordLoaded = true)
            }
            else -> println("LiveDataObserver2 $kind: $value")
        }
    }
}
