package app.observers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment

/**
 * One observer class for several screens (the minifier merged their observers): [view] is the
 * screen, [value] what the screen captured when it started observing, [type] which handler runs.
 *
 * Written so far: type 28, the plan page's day read again after the user import screen returned
 * ([view] the ActivityResult, [value] the PlanFragment): when that screen returned RESULT_OK and the day was found, the
 * plan shows the day as read and puts it into the loaded plan.
 *
 * The other types its callers use (1 and 2 barcode lookups, 13 fasting toggle, 14 fasting
 * preferences, 15 weight save, 19 Health Connect availability, 25 subscription feedback) have no
 * handler yet and fail loudly, so a missing one shows at once.
 */
class LiveDataObserver2(
    val view: Any,
    val value: Any?,
    val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            28 -> {
                val record = value as? DailyRecord ?: return
                val result = view as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) return
                (this.value as PlanFragment).planViewModel
                    .setDailyRecordDefaults(record, updatePlanData = true, notifyDailyRecordLoaded = true)
            }
            else -> throw IllegalStateException("LiveDataObserver2: no handler written for type $type")
        }
    }
}
