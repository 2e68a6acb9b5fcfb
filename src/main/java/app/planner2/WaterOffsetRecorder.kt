/*
 * Inserts the water progress's millilitre offset for a daily record through the water repository
 * and logs the outcome. The class is itself a suspend function of a CoroutineScope, so it can be
 * passed where a scope block is expected.
 */
package app.planner2

import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WaterOffsetRecorder(
    private val viewModel: PlannerViewModel,
    private val progress: WaterProgress,
    private val record: DailyRecord,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Neither outcome is rethrown; a failure only reaches the error log.
        val result = viewModel.waterRepositoryHolder.repository.insertWaterOnDailyRecordIdTop(progress.offsetMl, record)
        when (result) {
            is Response.Success -> Log.d("WaterRecordOffset", "success ${progress.offsetMl}")
            is Response.Error -> Log.e("WaterRecordOffset", "fail", result.failure)
        }
    }
}
