package app.planner2

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

internal class SaveRecordBlock(
    private val viewModel: PlanViewModel,
    private val record: DailyRecord

) {
    suspend operator fun invoke(): Boolean {
        // The outcome is returned: the store's answer once saved, false when the save fails.
        return when (val response = viewModel.recordRepository.save(record)) {
            is Response.Success -> {
                response.data
            }

            is Response.Error -> {
                false
            }
        }
    }
}
