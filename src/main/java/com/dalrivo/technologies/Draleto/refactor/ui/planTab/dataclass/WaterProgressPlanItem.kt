package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterProgressModel

/**
 * The water of a day as stored in the day's document ("waterProgress"): the container kind and
 * volume, how many containers make the goal and how many were drunk, and the millilitres imported
 * from a health app or added as an offset.
 */
@Keep
data class WaterProgressPlanItem(
    val containerType: Int,
    val containerVolumeInMl: Double,
    val totalNumberOfContainers: Int,
    val consumedNumberOfContainers: Int,
    val importedMl: Double?,
    val offsetMl: Double?
) {
    fun toWaterProgressModel(): WaterProgressModel = WaterProgressModel(
        containerType, containerVolumeInMl, totalNumberOfContainers, consumedNumberOfContainers, importedMl, offsetMl
    )

    companion object {
        /**
         * Reads the stored map. Without the container counts the map is not a water progress and
         * null is returned; the container kind and volume fall back to 0 and 250 ml.
         */
        fun fetchWaterProgressPlanItemHasMap(hashMap: Map<String, Any?>?): WaterProgressPlanItem? {
            if (hashMap == null) return null
            val total = PlanItemMaps.int(hashMap["totalNumberOfContainers"]) ?: return null
            val consumed = PlanItemMaps.int(hashMap["consumedNumberOfContainers"]) ?: return null
            return WaterProgressPlanItem(
                containerType = PlanItemMaps.int(hashMap["containerType"]) ?: 0,
                containerVolumeInMl = PlanItemMaps.double(hashMap["containerVolumeInMl"]) ?: 250.0,
                totalNumberOfContainers = total,
                consumedNumberOfContainers = consumed,
                importedMl = PlanItemMaps.double(hashMap["importedMl"]),
                offsetMl = PlanItemMaps.double(hashMap["offsetMl"])
            )
        }

        fun fromModel(model: WaterProgressModel): WaterProgressPlanItem = WaterProgressPlanItem(
            model.containerType, model.containerVolumeInMl, model.totalNumberOfContainers,
            model.consumedNumberOfContainers, model.importedMl, model.offsetMl
        )
    }
}
