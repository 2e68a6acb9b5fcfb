/*
 * Clears the quick record of the current daily record, then closes the dialog. A deep copy of the
 * live DailyRecord loses its quickRecord, a map tells Firestore to delete the four quick-record
 * fields, and both go to clearQuickRecordInDailyRecord.
 */
package app.dialogs2

import androidx.lifecycle.viewModelScope
import app.planner2.clearQuickRecordInDailyRecord
import app.ui.actions2.deepCopy
import com.google.firebase.firestore.FieldValue
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun clearQuickRecordCoroutine(dialog: PlanDialogFragment) {
    dialog.apply {
        val viewModel = mPlanViewmodel
        val dailyRecord =
            (viewModel.dailyRecordLive.value!!.deepCopy() as DailyRecord)

        dailyRecord.quickRecord = null


        val fieldsToUpdate =
            hashMapOf(
                "quickRecordScore" to FieldValue.delete(),
                "quickRecordStatusCode" to FieldValue.delete(),
                "quickRecordTitle" to FieldValue.delete(),
                "quickRecordTips" to FieldValue.delete()
            )
        // This runs in the view model's scope rather than as a child of the calling coroutine, so
        // cancelling the caller does not cancel the update.
        viewModel.viewModelScope.launch {
            clearQuickRecordInDailyRecord(
                viewModel,
                dailyRecord,
                fieldsToUpdate
            )
        }
        delay(500)

        dismiss()
        return
    }
}
