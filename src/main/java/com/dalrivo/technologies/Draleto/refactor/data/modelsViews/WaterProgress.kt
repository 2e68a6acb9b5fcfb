package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterProgressModel
import java.io.Serializable
import kotlin.math.roundToInt
import units.formatDecimal
import units.mlToOunces
import units.roundToDecimals

/**
 * The day's water: how many containers of which size the user plans (totalNumberOfContainers)
 * and ticked off (consumedNumberOfContainers), plus the ml imported from a health app
 * (importedMl) and a correction the user applied to the imported amount (offsetMl, zero or
 * negative). The rules are the same as in WaterProgressImmutable.
 */
@Keep
data class WaterProgress(
    var containerType: Int = 0,
    var containerVolumeInMl: Double = 250.0,
    var totalNumberOfContainers: Int = 0,
    var consumedNumberOfContainers: Int = 0,
    var importedMl: Double? = null,
    var offsetMl: Double? = null
) : Serializable {

    /**
     * The ticked containers, plus the imported ml as containers when withImportedData is true,
     * capped at the total.
     */
    fun fetchRealConsumedNumberOfContainers(withImportedData: Boolean = false): Int {
        val imported = this.importedMl
        if (imported == null || imported == 0.0) return this.consumedNumberOfContainers
        if (withImportedData.not()) return this.consumedNumberOfContainers
        val offsetValue = this.offsetMl
        val offset = if (offsetValue != null && offsetValue > 0) 0.0 else (offsetValue ?: 0.0)
        val numberOfContainersToAdd = ((imported + offset) / this.containerVolumeInMl).roundToInt()
        Log.d("WaterRecordInPlan", "numberOfContainersToAdd -> $numberOfContainersToAdd, total = ${this.consumedNumberOfContainers + numberOfContainersToAdd}, consumedNumberOfContainers = ${this.consumedNumberOfContainers}, offset = $offset")
        val sum = this.consumedNumberOfContainers + numberOfContainersToAdd
        return if (sum > this.totalNumberOfContainers) this.totalNumberOfContainers else sum
    }

    /** The imported ml alone, as containers; a negative offset counts when canUseOffset. */
    fun fetchImportedConsumedNumberOfContainers(canUseOffset: Boolean = true): Int {
        val imported = this.importedMl
        if (imported == null || imported == 0.0) return 0
        val offsetValue = this.offsetMl
        val offset = if (!canUseOffset || offsetValue == null || offsetValue > 0) 0.0 else offsetValue
        val numberOfContainersToAdd = ((imported + offset) / this.containerVolumeInMl).roundToInt()
        Log.d("WaterRecordInPlan", "numberOfContainersToAdd -> $numberOfContainersToAdd, total = ${this.consumedNumberOfContainers + numberOfContainersToAdd}")
        return if (numberOfContainersToAdd > this.totalNumberOfContainers) this.totalNumberOfContainers else numberOfContainersToAdd
    }

    /** The offset in containers, null when no offset was applied. */
    fun fetchOffsetNumberOfContainers(): Int? = offsetMl?.div(this.containerVolumeInMl)?.roundToInt()

    /** One container in ounces (8 or 16 for the standard glass and bottle) or in litres. */
    fun fetchSelectedContainerVolumeWithSelectedMetric(isImperial: Boolean): Double = if (isImperial) when (this.containerType) {
        0 -> if (this.containerVolumeInMl == 250.0) 8.0 else mlToOunces(this.containerVolumeInMl)
        1 -> if (this.containerVolumeInMl == 500.0) 16.0 else mlToOunces(this.containerVolumeInMl)
        else -> throw Failure.InconsistentData()
    } else (this.containerVolumeInMl / 1000.0)

    fun fetchConsumedVolumeInML(waterProgress: WaterProgress, isImperial: Boolean, withImportedData: Boolean = false) =
        (fetchRealConsumedNumberOfContainers(withImportedData) * waterProgress.fetchSelectedContainerVolumeWithSelectedMetric(isImperial))

    fun fetchConsumedVolumeWithSelectedMetric(isImperial: Boolean, waterProgress: WaterProgress, withImportedData: Boolean = false): Number =
        fetchConsumedVolumeInML(waterProgress, isImperial, withImportedData = withImportedData)

    fun fetchTotalVolumeInML(waterProgress: WaterProgress, isImperial: Boolean) =
        (this.totalNumberOfContainers * waterProgress.fetchSelectedContainerVolumeWithSelectedMetric(isImperial))

    /** "consumed / total unit", the consumed side with the imported water. */
    fun fetchConsumedMlInStringWithMetric(isImperial: Boolean, context: Context, waterProgress: WaterProgress) =
        "${fetchConsumedVolumeInML(waterProgress, isImperial, withImportedData = true).roundToDecimals(2).formatDecimal(1)} / ${fetchTotalVolumeInML(waterProgress, isImperial).roundToDecimals(2).formatDecimal(1)} ${WaterPreferences.fetchWaterMetric(context, isImperial)}"

    fun toWaterProgressModel(): WaterProgressModel = WaterProgressModel(
        containerType, containerVolumeInMl, totalNumberOfContainers, consumedNumberOfContainers, importedMl, offsetMl
    )
}
