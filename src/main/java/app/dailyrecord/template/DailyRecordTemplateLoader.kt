/*
 * Fetches a daily record template for the given template data and returns the outcome as a new
 * Response. A thrown exception becomes an error response through LogFormatter, so callers only
 * ever get a Response back.
 */
package app.dailyrecord.template

import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate
import unnamed.LogFormatter

/**
 * Handles the retrieval of a daily record template from the repository.
 */
class DailyRecordTemplateLoader(
    userRepository: UserRepository,
    val templateRepository: DailyRecordRepository2
) {

    suspend fun loadDailyRecordTemplate(
        data: TemplateData
    ): Response<DailyrecordTemplate> = try {
        // Success and Error are each copied into a fresh Response of the same kind, carrying the
        // same data or failure.
        when (val response = templateRepository.fetchTemplate(data)) {
            is Response.Success -> Response.Success(response.data)
            is Response.Error -> Response.Error(response.failure)
        }
    } catch (e: Exception) {
        // Catches anything fetchTemplate throws and passes the exception as both arguments.
        LogFormatter.toErrorResponse(e, e)
    }


}
