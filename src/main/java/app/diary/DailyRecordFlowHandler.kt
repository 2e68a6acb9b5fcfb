/*
 * Reacts to each daily record the builder screen emits. An absent record, or one whose meal list
 * is empty, starts insertion of a new record for the selected date on the IO dispatcher and stops
 * there. Otherwise it refreshes the day title and the finish, day, save and empty-meal states on
 * the host fragment. It then stores the builder's start and end dates with the current record's ID
 * in shared preferences, the range that the setup coroutine reads back after a splash launch.
 */
package app.diary

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment
import dates.atStartOfDay
import dates.daysBetween
import dates.formatDateWithMonthName
import dates.toStoredDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import records.DailyRecordRequest
import textutils.parseDayMonthYearLogged

class DailyRecordFlowHandler(
    private val fragment: MealPlanBuilderFragment
) {
    suspend fun handle(record: DailyRecord?) {
        Log.d("DAILYRECORD_FLOW", "current dailyrecord ${record?.dailyRecordID}")
        val host = fragment
        // A record whose meal list is present but empty gets a new daily record instead
        if (record == null || record.mealProgress?.meals?.isEmpty() == true) {
            // Nothing is inserted while no date is selected, so the record stays missing until a
            // later emission.
            if (host.viewModel.selectedDateFlow.value != null) {
                val viewModel = host.viewModel
                val selectedDateValue = host.viewModel.selectedDateFlow.value
                val date = selectedDateValue ?: Date()
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    InsertDailyRecordCoroutine(host.calendarViewModel, date).run()
                }
            }
            return
        }

        val plan = host.viewModel.basicBuilderDataFlow.value!!.dailyRecordPlanData
        // The index is -1 when the record is not in the plan; here it is only logged.
        val index = plan.indexOfFirst { it.dailyRecord.dailyRecordID == record.dailyRecordID }
        Log.d("BuilderDay", "INDEX2 $index")

        val tempRecord = host.viewModel.currentDailyRecordFlow.value
        if (tempRecord != null) {
            val currentCal = Calendar.getInstance()
            currentCal.time = record.realRegistrationDate
            val dayMonthText = tempRecord.realRegistrationDate.formatDateWithMonthName(host.requireContext()).parseDayMonthYearLogged()
            println("day $dayMonthText")
            // Both dates are cut to midnight so the difference counts whole days. The day of month
            // is appended to the title only when that difference is more than one.
            val daysDiff = currentCal.time.atStartOfDay().daysBetween(Date().atStartOfDay())
            host.binding!!.tvDayTitle.text = dayMonthText +
                if (daysDiff > 1) "${currentCal[Calendar.DAY_OF_MONTH]} " else ""
        }

        host.updateFinishButtonState()
        host.updateDayButtonState(record)
        host.updateSaveButtonState(record)
        host.updateEmptyMealsState(record)

        val currentRecord = host.viewModel.currentDailyRecordFlow.value
        if (currentRecord != null) {
            // The range is saved only while a current record exists, since its ID is part of the
            // request.
            host.getMSharedPreferences().setBuilderDateRange(
                DailyRecordRequest(
                    3,
                    host.viewModel.getStartDate().atStartOfDay().toStoredDate().time,
                    host.viewModel.getEndDate().atStartOfDay().toStoredDate().time,
                    currentRecord.dailyRecordID,
                ),
            )
        }
    }

    /** The handler as a function of the record, as the builder's record collector calls it. */
    suspend operator fun invoke(record: DailyRecord?) = handle(record)
}
