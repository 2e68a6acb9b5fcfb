package records

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * What a day page does for its day: a day picked (or unpicked) in the header, observing the day's
 * record, and reloading the page's content.
 */
interface DailyRecordActionListener : androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    fun onDailyRecordSelected(dailyRecord: DailyRecord?, isSelected: Boolean)
    fun observeDailyRecord()
    fun refreshContent()

    /** A pull-to-refresh on the page reloads its content. */
    override fun onRefresh() {
        refreshContent()
    }
}
