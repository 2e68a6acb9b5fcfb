package app.planner2

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress

class WaterOffsetRecorder(
    private val viewModel: PlannerViewModel,
    private val progress: WaterProgress,
    private val record: DailyRecord
) {
    /**
     * Failures are only logged, never rethrown, so the caller cannot tell whether the offset was
     * stored.
     */
    suspend operator fun invoke() {
        val dailyRecordID = record.dailyRecordID
        val result = viewModel.waterRepositoryHolder.repository.insertWaterOnDailyRecordIdTop(progress.offsetMl, dailyRecordID)
        when (result) {
            is Response.Success -> Log.d("WaterRecordOffset", "success ${progress.offsetMl}")
            is Response.Error -> Log.e("WaterRecordOffset", "fail", result.failure)
        }
    }
}
