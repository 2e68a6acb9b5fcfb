package app.auth

import app.flow.PayWallLauncher
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * The signed-in user's premium status as a sign-in reads it (EmailSignIn): the premium sync
 * (PremiumManager.syncUserPremium) over the user's premium sources, stored on the user. Answers the
 * premium flag, or Error when it could not be read.
 */
class PremiumService(private val premiumManager: PremiumManager) {
    suspend fun fetchFromFirebase(): Response<Boolean> = premiumManager.syncUserPremium(object : PayWallLauncher {})

    /** The same for the account [userId] signing in (FacebookSignIn): the premium sync reads the stored user. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchPremium(userId: String): Response<Boolean> = fetchFromFirebase()
}
