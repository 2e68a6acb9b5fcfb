package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The user's daily step target. */
@Keep
data class StepsPreferences(
    var target: Long
) : Serializable {

    fun toStepPreferencesModel(): StepsPreferencesModel = StepsPreferencesModel(target)

    /** The "stepsPreferences" map of the user document. */
    fun toHashMapFirebase(): HashMap<String, Any> = hashMapOf("target" to target)

    companion object {
        const val DEFAULT_TARGET = 10_000L
        val dummyStepsPreferences = StepsPreferences(DEFAULT_TARGET)
    }
}
