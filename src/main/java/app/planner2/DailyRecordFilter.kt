/*
 * Gates a downstream collector on record identity: a value is passed on only if the fragment's
 * current daily record ID equals a reference ID, and is dropped otherwise. The mode number picks
 * the reference: 0 builds it from the selected date and current user, and any other value reads it
 * from the view model's live daily record.
 */
package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

// Forwards a value only while the fragment shows the currently selected daily record
class DailyRecordFilter(private val flowCollector: FlowCollector<Any?>, private val fragment: PlanFragment2,private val public: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when(public){
            0 -> {
                // Mode 0 requires a current user and a selected date that is a Date; otherwise the
                // !! or the cast throws instead of dropping the value.
                if (fragment.getDailyRecord()?.dailyRecordID == DailyRecordModel.generateDailyRecordIDModel(
                                                fragment.plannerViewModel.selectedDateLive.value as Date,
                                                fragment.getCurrentUser()!!.userID
                                        )
                ) {
                    flowCollector.emit(value)
                }
            }

            1 -> {
                // Here dailyRecordLive must already hold a record, or the !! throws.
                if(fragment.getDailyRecord()?.dailyRecordID == fragment.plannerViewModel.dailyRecordLive.value!!.dailyRecordID){
                    flowCollector.emit(value)
                }
            }

            2 -> {
                if(fragment.getDailyRecord()?.dailyRecordID == fragment.plannerViewModel.dailyRecordLive.value!!.dailyRecordID){
                    flowCollector.emit(value)
                }
            }

            else -> {
                if(fragment.getDailyRecord()?.dailyRecordID == fragment.plannerViewModel.dailyRecordLive.value!!.dailyRecordID){
                    flowCollector.emit(value)
                }
            }

        }

    }
}
