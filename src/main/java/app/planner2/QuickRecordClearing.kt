package app.planner2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.google.firebase.firestore.FieldValue

/**
 * Stores [dailyRecord] (whose quick record was removed) and shows it in the plan, then removes the
 * quick record's fields ([fieldsToUpdate], FieldValue.delete() each) from the day's server document.
 */
suspend fun clearQuickRecordInDailyRecord(
    viewModel: PlannerViewModel,
    dailyRecord: DailyRecord,
    fieldsToUpdate: HashMap<String, FieldValue>,
) {
    viewModel.updateDailyRecord(dailyRecord)
    viewModel.dailyRecordRepository.records.updateDailyRecordField(HashMap<String, Any>(fieldsToUpdate), dailyRecord)
}
