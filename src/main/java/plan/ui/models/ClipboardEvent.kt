package plan.ui.models

import android.content.Context
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * A change to the day that the plan confirms with a snackbar: record is a copy of the day taken
 * before the change (the snackbar's undo puts it back), mode says what happened.
 */
data class ClipboardEvent(
    val record: DailyRecord?,
    val mode: MealCopyMode
) {
    /** The copied day, under the name some callers use. */
    val dailyRecord: DailyRecord?
        get() = record

    /** The snackbar text for the change. */
    fun message(context: Context): String = when (mode) {
        MealCopyMode.COPY -> context.getString(R.string.meal_copied_successfully)
        MealCopyMode.PASTE_DAY -> context.getString(R.string.paste_day_title)
        MealCopyMode.PASTE_MEAL -> context.getString(R.string.paste_meal)
        MealCopyMode.DELETE_MEAL -> context.getString(R.string.delete)
        MealCopyMode.REPLACED -> context.getString(R.string.replace_item)
    }
}
