package Ud

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * What the onboarding summary asks about the signed-in user (app.analytics.flags.UserSession, the
 * user kept in memory): whether they subscribe, the energy unit their values are shown in, and
 * whether the summary rounds the calories (to tens) for them.
 */
object UserSession {

    private val user get() = app.analytics.flags.UserSession.currentUser

    /** True while the signed-in user is premium; false when nobody is signed in. */
    @JvmStatic
    fun isSubscribed(): Boolean = user?.isPremium == true

    /**
     * Whether subscribers see the summary's calories rounded to tens: the Remote Config flag
     * "round_calories" (a reading: no caller shows where the setting lives; off by default).
     */
    @JvmStatic
    fun shouldRoundCalories(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("round_calories")

    /**
     * The energy unit the user's values are shown in ("kJ" or "kcal", the user's metric
     * preference); "kcal" when nobody is signed in.
     */
    @JvmStatic
    fun getUserSubscriptionMode(): String = user?.preferences?.kcalLabel ?: "kcal"
}
