package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The user's daily step target, and when the steps setting last changed (epoch ms). */
@Keep
data class StepsPreferences(
    var target: Long = DEFAULT_TARGET,
    var lastChangedTimestamp: Long? = null
) : Serializable {

    fun toStepPreferencesModel(): StepsPreferencesModel = StepsPreferencesModel(target)

    /** The "stepsPreferences" map of the user document. */
    fun toHashMapFirebase(): HashMap<String, Any> = hashMapOf<String, Any>("target" to target).also { map ->
        lastChangedTimestamp?.let { map["lastChangedTimestamp"] = it }
    }

    companion object {
        const val DEFAULT_TARGET = 10_000L
        val dummyStepsPreferences = StepsPreferences(DEFAULT_TARGET)
    }
}
