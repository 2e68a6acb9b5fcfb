/*
 * Loads the text to show for the user. It uses the fetched display name, or the default text from
 * the utils when the fetch fails or returns an empty string.
 */
package app.onboarding

import android.content.Context
import app.sync.UserRepository
import app.ui.callbacks3.ScreenHelper
import utils.FitiaUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

class UserTextLoader(
    private val api: UserRepository,
    private val draletoUtilsRefactor: FitiaUtils,
    screenHelper: ScreenHelper,
    private val context: Context
) {
    suspend fun loadDisplayText(): Response<String> = try {
        val fetchedText = when (val response = api.fetchDisplayName()) {
            is Response.Success -> response.data
            is Response.Error -> draletoUtilsRefactor.defaultText(context)
        }

        if (fetchedText.isNotEmpty()) {
            Response.Success(fetchedText)
        } else {
            val defaultText = draletoUtilsRefactor.defaultText(context)
            Response.Success(defaultText)
        }
    } catch (e: Exception) {
        // Only an exception thrown along the way gives Response.Error; a failed fetch still ends
        // in Success with the default text.
        Response.Error(e)
    }
}
