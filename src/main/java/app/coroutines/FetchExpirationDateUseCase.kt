/*
 * Works out the user's expiration as the later of two dates: a coupon end date from the stored
 * user data and the Qonversion entitlement's expiration date. A missing or failed source counts as
 * time zero rather than an error. The result is Error only when there is no current user or an
 * exception is thrown.
 */
package app.coroutines

import android.util.Log
import app.data.preferences.AppPreferences
import app.sync.AuthHelper
import app.sync.UserRepository
import app.sync.fetchEntitlement
import unnamed.LogFormatter
import com.google.firebase.Timestamp as FirebaseTimestamp
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import java.util.Date

class FetchExpirationDateUseCase(
    private val authHelper: AuthHelper,
    private val userRepository: UserRepository,
    sharedPreferencesDraleto : AppPreferences,
) {

    suspend fun fetchExpirationDate(): Response<ExpirationDate> {
        return try {
            // With no current user, this returns InconsistentData before either source is queried.
            val loggedUser = userRepository.getCurrentUser() ?: return Response.Error(Failure.InconsistentData())

            // Obtener la fecha de finCupon
            val userDataSnapshot = when (val snapshotResponse = userRepository.fetchUserDataSnapshot(loggedUser.userID)) {
                is Response.Success -> snapshotResponse.data
                is Response.Error -> null
            }
            // The safe cast turns a missing field, or one that isn't a Firebase Timestamp, into
            // null, which later becomes 0.
            val finCuponTimestamp = userDataSnapshot?.get("fechaFinCupon") as? FirebaseTimestamp
            val finDate = finCuponTimestamp?.toDate()


            // Obtener el entitlement de Qonversion
            val entitlement: QEntitlement? = when (val entitlementResponse = authHelper.fetchEntitlement()) {
                is Response.Success -> entitlementResponse.data
                is Response.Error -> {
                    // An entitlement failure is only printed; the coupon date alone can still
                    // decide the result.
                    entitlementResponse.failure.printStackTrace()
                    null
                }
            }

            // Comparar entitlement y finDate
            val expirationTime = entitlement?.expirationDate?.time ?: 0L
            val finTime = finDate?.time ?: 0L

            // For example, an entitlement at 1000 ms with no coupon gives Date(1000). With both
            // sources missing it gives Date(0), the epoch, and the result is still Success.
            val latestDate = Date(maxOf(expirationTime, finTime))
            val expirationDate = ExpirationDate(latestDate)

            Log.d("FetchExpirationDateUseCase","ExpirationDate: $expirationDate")
            Response.Success(expirationDate)
        } catch (e: Exception) {
            LogFormatter.toErrorResponse(e, e)
        }
    }
}
