package records

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * What a day page does for its day: a day picked (or unpicked) in the header, observing the day's
 * record, and reloading the page's content.
 */
interface DailyRecordActionListener {
    fun onDailyRecordSelected(dailyRecord: DailyRecord?, isSelected: Boolean)
    fun observeDailyRecord()
    fun refreshContent()
}
