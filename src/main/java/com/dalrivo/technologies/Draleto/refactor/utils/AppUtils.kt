package com.dalrivo.technologies.Draleto.refactor.utils

import android.util.Log

/** The app's debug log under the name the meal-plan builder's move step calls it by. */
object AppUtils {
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
