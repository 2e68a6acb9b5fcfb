/*
 * Logs a create-with-AI tap through draletoAnalyticManager, combining the profile fields of
 * mUserViewModel with the variant from N0 and the input from L0, title-cased and then trimmed.
 */
package app.ui.fragments

import app.chat.ui.toTitleCase

internal suspend fun FilterBottomSheetFragment.sendDraletoAnalytics(source: String) {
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
