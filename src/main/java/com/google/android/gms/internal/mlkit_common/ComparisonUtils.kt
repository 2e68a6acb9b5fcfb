package com.google.android.gms.internal.mlkit_common

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * App helpers that the minifier merged into this ML Kit package: reading numbers from Firestore
 * maps, comparing optional values, the energy unit of a user, window backgrounds and debug logs.
 */
object ComparisonUtils {

    /**
     * The number stored under key in a Firestore map as a Double (Long, Double or Int values
     * alike); null when the key is absent or holds no number.
     */
    @JvmStatic
    fun getDoubleOrNull(key: String, map: Map<String, Any?>): Double? =
        (map[key] as? Number)?.toDouble()

    /**
     * True when the user reads energy in kJ, the unit the calorie texts are converted to (the
     * metric kcal needs no conversion). A user without preferences reads kcal.
     */
    @JvmStatic
    fun isImperialSystem(user: User?): Boolean =
        user?.preferences?.metricPreferences?.isKj() == true

    /** Gives the window a plain background of the colour (for example transparent). */
    @JvmStatic
    fun setWindowBackground(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /** Debug log of a labelled value under tag. */
    @JvmStatic
    fun logThis(label: String, tag: String, value: Any?) {
        Log.d(tag, label + value)
    }
}

/** True when the user reads energy in kJ (User.isMetricValue); a missing user reads kcal. */
fun User?.isMetricValue(): Boolean = this?.isMetricValue() ?: false
