package app.initial

import androidx.compose.runtime.State
import app.dispatch2.DailyRecordList
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate

/**
 * The first value of the share-as-template screen's saved list of initial items ([kind] 6): the
 * unique ids of every meal item of the template's day as the screen first shows it (none while no
 * template is selected). Items in it fade in slowly; items added later also expand in.
 */
class StateReader(private val templateState: State<*>, private val kind: Int) : () -> DailyRecordList {
    override fun invoke(): DailyRecordList {
        val template = templateState.value as DailyrecordTemplate?
        val ids = template?.dailyrecord?.mealProgress?.meals
            ?.flatMap { meal -> meal.fetchMealItems() }
            ?.map { item -> item.uniqueID }
            ?: emptyList()
        return DailyRecordList(ids)
    }
}
