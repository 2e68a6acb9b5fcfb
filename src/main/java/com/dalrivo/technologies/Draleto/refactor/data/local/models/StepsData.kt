package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/** The day's step count imported from a health app, with the app it came from. */
@Keep
data class StepsData(
    val totalSteps: Int,
    val source: String?
) : Serializable {
    companion object {
        /** Reads the "stepsData" map of a daily-record document; null without a step count. */
        fun mapStepsDataDocumentSnapshot(map: HashMap<String, Any?>?): StepsData? {
            val steps = (map?.get("totalSteps") as? Number)?.toInt() ?: return null
            return StepsData(steps, map["source"] as? String)
        }
    }
}
