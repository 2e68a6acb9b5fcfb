/*
 * Changes a user's macro distribution type: it logs an analytics event, recalculates macros,
 * stores the new type on the user's preferences and updates local calories for the current date. A
 * premium check then runs on a background coroutine, and the result is the user re-read from the
 * repository. Any exception becomes an error response.
 */
package app.diet

import android.content.Context
import android.os.Bundle
import app.helpers.AppHelpers
import app.progress.di.PremiumStatusUseCase
import app.sync.DailyRecordRepository2
import app.sync.DraletoEventLogger
import app.sync.UserRepository
import unnamed.LogFormatter
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//UseCase para el cambio de tipo de dieta
class ChangeDietTypeUseCase(
    private val userSource: UserRepository,
    private val dietSource: DailyRecordRepository2,
    private val premiumUseCase: PremiumStatusUseCase,
    private val context: Context,
    private val analytics: DraletoEventLogger
) {
    suspend fun changeDietType(
        user: User,
        newType: String
    ) : Response<User> {

        return try {
            // One bundle, carrying the requested type under "type", goes both to the logging
            // helper and to logEvent.
            val textChange = Bundle().apply() {
                putString("type", newType)
            }
            AppHelpers.logAndGetAnalytics("====== logevent setChangeDietType ", textChange," =======","LogEvent", analytics)
                ?.logEvent("changeDietType", textChange)

            // En caso de ser keto se recalcula como personalizada
            val newTypeResponse = newType.takeIf { it != "Keto" } ?: "Personalizada"
            // Macros for "Keto" are computed as "Personalizada", but the next line stores the
            // requested name, so the preference still reads "Keto".
            CaloriesAndMacrosPreferences.recalculateMacros(user, newTypeResponse, context = context)
            user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType = newType
            dietSource.updateLocalCalories(user, Date())
            // This scope is not awaited, so the premium check may finish after this method
            // returns. It re-reads the user and runs only when isPremium is true.
            CoroutineScope(Dispatchers.IO).launch {
                val updatedUser = userSource.currentUser()
                if (updatedUser?.isPremium == true) {
                    premiumUseCase.check(updatedUser, Date())
                }
            }

            // A null current user throws here and, like null preferences above, ends in the catch
            // block.
            val userResponse = userSource.currentUser()!!
            Response.Success(userResponse)

        } catch (e: Exception) {
            LogFormatter.toErrorResponse(e, e)
        }

    }
}
