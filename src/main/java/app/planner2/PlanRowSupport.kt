package app.planner2

import app.analytics.flags.UserSession
import app.data.preferences.AppPreferences

/** Whether the signed-in user has premium (the stored session's user), as the plan's rows ask. */
fun AppPreferences.isPremiumUser(): Boolean = UserSession.currentUser?.isPremium == true
