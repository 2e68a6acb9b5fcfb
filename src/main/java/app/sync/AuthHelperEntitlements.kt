package app.sync

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionEntitlementsCallback
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The user's Qonversion entitlement, as FetchExpirationDateUseCase reads its expiration date: of the
 * entitlements Qonversion reports, the active one that lasts longest (null when none is active). A
 * failed check answers an error. Reading: no file names the entitlement's key, so any active one counts.
 */
suspend fun AuthHelper.fetchEntitlement(): Response<QEntitlement?> = suspendCancellableCoroutine { cont ->
    Qonversion.getShared().checkEntitlements(object : QonversionEntitlementsCallback {
        override fun onSuccess(entitlements: Map<String, QEntitlement>) {
            val active = entitlements.values.filter { it.isActive }.maxByOrNull { it.expirationDate?.time ?: 0L }
            if (cont.isActive) cont.resume(Response.Success(active))
        }

        override fun onError(error: String) {
            if (cont.isActive) cont.resume(Response.Error(Failure.ErrorWithMessage(error), error))
        }
    })
}
