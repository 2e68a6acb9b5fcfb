package app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.analytics.flags.UserSession
import app.data.preferences.AppPreferences
import app.planner2.PlannerViewModel
import app.planner2.clearQuickRecordInDailyRecord
import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.launch

/** Whether the signed-in user has premium (the stored session's user). */
fun Fragment.hasPremiumAccess(): Boolean = UserSession.currentUser?.isPremium == true

/**
 * The plan row's quick-record action for a premium user (ClickDispatcher kind 1): the day's quick
 * record is cleared at once, as PlanDialogFragment's button clears it for the others after asking.
 * [preferences] are the user's app preferences the row was built with.
 */
fun Fragment.launchPlanAction(preferences: AppPreferences, planViewModel: PlannerViewModel) {
    val record = planViewModel.dailyRecordLive.value ?: return
    val dailyRecord = record.deepCopy() as DailyRecord
    dailyRecord.quickRecord = null
    val fieldsToUpdate = hashMapOf(
        "quickRecordScore" to FieldValue.delete(),
        "quickRecordStatusCode" to FieldValue.delete(),
        "quickRecordTitle" to FieldValue.delete(),
        "quickRecordTips" to FieldValue.delete()
    )
    planViewModel.viewModelScope.launch {
        clearQuickRecordInDailyRecord(planViewModel, dailyRecord, fieldsToUpdate)
    }
}
