package app.ui.fragments

import app.chat.ui.toTitleCase

/**
 * Logs the same fields as sendDraletoAnalytics; throws NullPointerException if mUserViewModel is
 * null.
 */
internal suspend fun FilterBottomSheetFragment.sendDraletoAnalyticsAlt(source: String) {
    draletoAnalyticManager.logTapCreateWithAI(
        isPremium = mUserViewModel!!.isPremium,
        createWithAIVariant = N0.value,

        userInput = L0.value.toTitleCase().trim(),

        country = mUserViewModel!!.country,

        language = mUserViewModel!!.language,
        databaseLanguage = mUserViewModel!!.databaseLanguage,
        source = source,
    )
}
