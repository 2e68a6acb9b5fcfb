package app.sync

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.fitiabackend.checkin.CreateCheckInRequestDTO
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoBackendApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.MealStore
import local.PlanItemRepository

/**
 * The app's own backend (check-ins and diet phases) through [client], beside the stored plan
 * items and meals. The constructor takes what AppComponent.createBackendFacade builds, in that
 * order.
 */
class BackendFacade(
    @JvmField val planItemRepository: PlanItemRepository,
    @JvmField val mealStore: MealStore,
    private val authSession: TypedWrapper,
    private val userServices: UserServices,
    @JvmField val client: DraletoBackendApiClient,
    private val preferences: AppPreferences,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""

    /**
     * Sends [checkIns] to the backend, one POST a check-in (its day as yyyy-MM-dd, the weight in kg,
     * the body fat and the weight's photos), in order. The first refused one stops the rest and
     * throws, so the caller reports the import as failed.
     */
    suspend fun insertCheckIns(checkIns: List<CheckInData>) {
        val user = FirebaseAuth.getInstance().currentUser ?: throw Failure.DataNotFound()
        val token = "Bearer " + (user.getIdToken(false).await().token ?: throw Failure.DataNotFound())
        val uid = user.uid.ifEmpty { userId }
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        withContext(Dispatchers.IO) {
            for (checkIn in checkIns) {
                val request = CreateCheckInRequestDTO(
                    date = dayFormat.format(checkIn.date),
                    weight = checkIn.currentWeight?.value,
                    bodyFat = checkIn.zalreTec?.fatPercentage,
                    photos = checkIn.currentWeight?.images.orEmpty(),
                )
                val response = client.createCheckIn(token, uid, request)
                if (!response.isSuccessful) {
                    throw IllegalStateException("check-in ${request.date} refused: HTTP ${response.code()}")
                }
            }
        }
    }
}
