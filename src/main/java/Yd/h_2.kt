package Yd

/**
 * What the AI records banner (Q7.AppHelpers.AiRecordsBanner) shows: [a] the AI tracking tries left
 * (of [TOTAL]) and [c] the app's language code in upper case ("ES", "EN", ...).
 */
class h_2(
    private val remainingTries: Int,
    private val language: String,
) {
    fun a(): Int = remainingTries

    fun c(): String = language

    companion object {
        /** The AI tracking tries a free user has (AppPreferences.remainingAiTrackingTries starts there). */
        const val TOTAL = 20
    }
}
