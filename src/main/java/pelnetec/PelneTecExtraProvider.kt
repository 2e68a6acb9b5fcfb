/*
 * Reads one Serializable extra from the activity's launch intent: kind 0 returns the selected
 * Meal, and any other kind returns the current DailyRecord. The result is never null, because a
 * null intent or an absent extra throws NullPointerException at the !!.
 */
package pelnetec

import android.os.Build
import com.google.android.recaptcha.internal.SerializableExtras
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity

class PelneTecExtraProvider(val activity: PelneTecActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.intent?.let {
                // From API 33 the reads go through SerializableExtras. Earlier versions use the
                // key-based getSerializableExtra, where as? turns a wrong type into null and so
                // into the same exception.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SerializableExtras.getSelectedMeal(it) as Meal?
                } else {
                    it.getSerializableExtra("ARGS_SELECTED_MEAL") as? Meal
                }
            }!!
            else -> activity.intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SerializableExtras.getCurrentDailyRecord(it) as DailyRecord?
                } else {
                    it.getSerializableExtra("ARGS_CURRENT_DAILY_RECORD") as? DailyRecord
                }
            }!!
        }
    }
}
