package Kh

import android.content.Context
import app.data.preferences.AppPreferences

/**
 * Lazy initializers the minifier merged: [kind] 3 reads the AI records banner's usage
 * (Q7.AppHelpers.AiRecordsBanner) from the app preferences: the AI tracking tries left and the app
 * language.
 */
class r0_2(
    private val context: Context,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> {
            val preferences = AppPreferences(context)
            Yd.h_2(preferences)
        }
        else -> throw IllegalArgumentException("r0_2: no initializer $kind")
    }
}
