/*
 * Adds the selected meals to the chosen dates through ShareAsTemplateViewModel and logs the
 * action. Kind 0 replaces existing entries, logged as "addAndReplace", and any other kind keeps
 * them, logged as "addAndKeep". A template state whose variant is "day" sends the meals to
 * addToDayTemplate, and anything else, including a null state, sends them to addToDates. Each date
 * is cut to its start of day first.
 */
package app.calendar.week

import app.dailyrecord.template.InsertMode
import app.dialog.ShareAsTemplateViewModel
import app.dispatch2.DailyRecordList
import app.sync.DraletoEventLogger
import app.util.dates.AppUtils
import java.util.Date

class ShareTemplateAction2(
    private val shareAsTemplateViewModel: ShareAsTemplateViewModel,
    private val analyticsManager: DraletoEventLogger,
    private val dates: ArrayList<Date>,
    private val mealsSelected: DailyRecordList,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val currentDayTemplate = shareAsTemplateViewModel.templateState.value
                if (currentDayTemplate?.variant == "day") {
                    analyticsManager.logDayTemplateAdded("addAndReplace", dates.toList().size, true)
                    // The logged count is the size of the raw date list, so two dates falling on
                    // the same day still count as two.
                    shareAsTemplateViewModel.addToDayTemplate(dates.map { AppUtils.startOfDay(it) }, mealsSelected, InsertMode.INSERT_REPLACE)
                } else {
                    // On this path the view model call runs before the log call, while the other
                    // three paths log first.
                    shareAsTemplateViewModel.addToDates(dates.map { AppUtils.startOfDay(it) }, mealsSelected, InsertMode.INSERT_REPLACE)
                    analyticsManager.logTemplateAdded("addAndReplace", dates.toList().size, true)
                }
            }
            else -> {
                val currentDayTemplate = shareAsTemplateViewModel.templateState.value
                if (currentDayTemplate?.variant == "day") {
                    analyticsManager.logDayTemplateAdded("addAndKeep", dates.toList().size, true)
                    shareAsTemplateViewModel.addToDayTemplate(dates.map { AppUtils.startOfDay(it) }, mealsSelected, InsertMode.INSERT_ONLY)
                } else {
                    analyticsManager.logTemplateAdded("addAndKeep", dates.toList().size, true)
                    shareAsTemplateViewModel.addToDates(dates.map { AppUtils.startOfDay(it) }, mealsSelected, InsertMode.INSERT_ONLY)
                }
            }
        }
    }
}
