package discounts

import app.sync.TemporaryDiscountRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import kotlinx.coroutines.tasks.await
import network.NetworkClient
import ui.DiscountListener

/**
 * The paywall's discounts: promo codes, which the app's Cloud Functions check and describe
 * ([VALIDATE_FUNCTION], [GET_FUNCTION]), and temporary discounts (win-back offers), which are
 * saved for the signed-in user through TemporaryDiscountRepository.
 */
class DiscountRepository(
    private val temporaryDiscounts: TemporaryDiscountRepository,
    private val network: NetworkClient
) {

    /** Success(true) only when the function says the code is valid; Error otherwise. */
    suspend fun validatePromoCode(code: String): Response<Boolean> =
        try {
            val result = network.getHttpsCallable(VALIDATE_FUNCTION).call(hashMapOf("code" to code)).await()
            val valid = (result.getData() as? Map<*, *>)?.get("valid") == true
            if (valid) Response.Success(true) else Response.Error(IllegalArgumentException("Invalid code $code"), "Invalid code")
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }

    /** What the promo code gives, as the function describes it. */
    suspend fun getPromoCode(code: String): Response<Any?> =
        try {
            val result = network.getHttpsCallable(GET_FUNCTION).call(hashMapOf("code" to code)).await()
            Response.Success(result.getData())
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }

    /** The signed-in user as stored on the device; DataNotFound when none is stored. */
    suspend fun fetchUser(): Response<User> =
        withContext(Dispatchers.IO) { temporaryDiscounts.userProvider.getUserWithRelations()?.toUser() }
            ?.let { Response.Success(it) } ?: Response.Error(Failure.DataNotFound())

    /** Saves the temporary discount for the signed-in user and tells the listener how it went. */
    fun applyTemporaryDiscount(discount: TemporaryDiscount, listener: DiscountListener) {
        when (val saved = temporaryDiscounts.saveTemporaryDiscount(discount)) {
            is Response.Success<*> -> listener.onDiscountApplied(discount)
            is Response.Error -> listener.onDiscountFailed(saved.failure)
        }
    }

    /** Saves the temporary discount for the signed-in user; true when it was stored. */
    fun saveTemporaryDiscount(discount: TemporaryDiscount): Boolean =
        temporaryDiscounts.saveTemporaryDiscount(discount) is Response.Success<*>

    /** The latest temporary discount stored for the signed-in user, or null (none, or unreadable). */
    fun getTemporaryDiscount(): TemporaryDiscount? =
        (temporaryDiscounts.getTemporaryDiscount() as? Response.Success<*>)?.data as? TemporaryDiscount

    companion object {
        const val VALIDATE_FUNCTION = "validatePromoCode"
        const val GET_FUNCTION = "getPromoCode"
    }
}
