package analytics

/**
 * Analytics state of the current app session that screens read when naming their events: whether
 * the session runs with premium access (then, for example, the log-items sheet sends
 * "tallariaBackAndDiscardPremium" instead of "tallariaBackAndDiscard"). It starts unpaid; the
 * session start sets it once the subscription check has answered.
 */
object FitiaAnalyticManager {
    @Volatile
    private var premiumSession = false

    @JvmStatic
    fun isPremiumSession(): Boolean = premiumSession

    @JvmStatic
    fun setPremiumSession(premium: Boolean) {
        premiumSession = premium
    }
}
