package planner

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Reads the arguments the plan screen was opened with: the day to show (a daily-record id) and
 * whether the plan must be loaded again. They are kept in [pendingDailyRecordId] and
 * [refreshRequested] until the screen uses them; no arguments clear nothing.
 */
class PlanRefreshUseCase {

    private val _pendingDailyRecordId = MutableStateFlow<String?>(null)
    val pendingDailyRecordId: StateFlow<String?> = _pendingDailyRecordId.asStateFlow()

    private val _refreshRequested = MutableStateFlow(false)
    val refreshRequested: StateFlow<Boolean> = _refreshRequested.asStateFlow()

    operator fun invoke(bundle: Bundle?) {
        bundle ?: return
        bundle.getString(ARGS_DAILY_RECORD_ID)?.let { _pendingDailyRecordId.value = it }
        if (bundle.getBoolean(ARGS_REFRESH_PLAN, false)) _refreshRequested.value = true
    }

    companion object {
        const val ARGS_DAILY_RECORD_ID = "ARGS_DAILY_RECORD_ID"
        const val ARGS_REFRESH_PLAN = "ARGS_REFRESH_PLAN"
    }
}
