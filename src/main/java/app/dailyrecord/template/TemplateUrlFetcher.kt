/*
 * Builds a template link for a daily record. It loads the current user, asks the repository for a
 * template ID for the record, type and dark-mode value, and joins the app website string, that ID
 * and the user's ID into a URL. Repository errors pass through unchanged as Error, and exceptions
 * become error responses.
 */
package app.dailyrecord.template

import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import android.content.Context
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import unnamed.LogFormatter

/**
 * Responsible for building a template URL for a daily record.
 */
class TemplateUrlFetcher(
    val context: Context,
    val templateRepository: DailyRecordRepository2,
    val userRepository: UserRepository
) {

    suspend fun fetchTemplateUrl(
        dailyRecord: DailyRecord,
        type: String,
        darkMode: Int?
    ): Response<String> = try {
        // The !! throws when there is no current user, and the catch below turns that into an
        // error response.
        val user = userRepository.fetchCurrentUser()!!

        when (val response = templateRepository.fetchTemplateId(
            dailyRecord = dailyRecord,
            type = type,
            darkMode = darkMode
        )) {
            is Response.Success -> {
                val templateData = response.data
                // The website string is followed directly by "template/", so it must end with a
                // slash. For example, ID 42 and user 7 give the website followed by
                // template/42?o=7.
                val url = "${context.getString(R.string.app_website)}template/$templateData?o=${user.userID}"
                Response.Success(url)
            }
            is Response.Error -> Response.Error(response.failure)
        }
    } catch (e: Exception) {
        // Also covers exceptions from getString or from fetchTemplateId itself.
        LogFormatter.toErrorResponse(e, e)
    }
}
