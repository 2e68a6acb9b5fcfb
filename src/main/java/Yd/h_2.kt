package Yd

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.data.preferences.AppPreferences

/**
 * The app preferences as the plan's banners read them: the property a is the preferences file itself
 * (the meal plan button reads its flags there, AppUtils.mealPlanButton); the function a() is the AI
 * tracking tries left (of [TOTAL]) and [c] the app's language code in upper case ("ES", "EN", ...), as
 * the AI records banner (Q7.AppHelpers.AiRecordsBanner) shows them.
 */
class h_2(
    private val remainingTries: Int,
    private val language: String,
    val a: SharedPreferences,
) {
    /** The values as [preferences] holds them now. */
    constructor(preferences: AppPreferences) :
        this(preferences.remainingAiTrackingTries, preferences.appLanguage, preferences.prefs)

    /** The app preferences of [context]. */
    constructor(context: Context) : this(AppPreferences(context))

    fun a(): Int = remainingTries

    fun c(): String = language

    companion object {
        /** The AI tracking tries a free user has (AppPreferences.remainingAiTrackingTries starts there). */
        const val TOTAL = 20

        /**
         * mutableStateOf(h_2(context)), remembered at the current slot: the steps the compiled meal
         * plan button had inline (R8 outlined them).
         */
        @JvmStatic
        fun e(context: Context, composer: Composer): MutableState<Any?> {
            val state = mutableStateOf<Any?>(h_2(context))
            composer.updateRememberedValue(state)
            return state
        }
    }
}
