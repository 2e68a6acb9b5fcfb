package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The stored form of StepsPreferences (column steps_target). */
@Keep
data class StepsPreferencesModel(
    val target: Long
) : Serializable {
    companion object {
        /** Reads the "stepsPreferences" map of the user document; null when the user never set a target. */
        fun fetchStepsPreferences(data: HashMap<*, *>?): StepsPreferencesModel? {
            val steps = data?.get("stepsPreferences") as? Map<*, *> ?: return null
            val target = (steps["target"] as? Number)?.toLong() ?: return null
            return StepsPreferencesModel(target)
        }
    }
}
