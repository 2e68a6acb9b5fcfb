package app.flow2

import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.google.firebase.auth.FirebaseAuth
import java.util.Date

/**
 * The id of the signed-in user's daily record of [date] (DailyRecordModel.generateDailyRecordIDModel),
 * as the plan page restores the shown day after a refused day change; null without a date.
 */
fun SerializationUtils.toRecordId(date: Date?): String? {
    if (date == null) return null
    return DailyRecordModel.generateDailyRecordIDModel(date, FirebaseAuth.getInstance().currentUser?.uid ?: "")
}
