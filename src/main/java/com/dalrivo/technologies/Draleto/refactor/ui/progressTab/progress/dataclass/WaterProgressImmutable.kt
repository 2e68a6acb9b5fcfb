package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences

import kotlin.math.roundToInt

import units.formatDecimal
import units.mlToOunces
import units.roundToDecimals

@Keep
data class WaterProgressImmutable(
    val containerType: Int = 0,
    val containerVolumeInMl: Double = 250.0,
    val totalNumberOfContainers: Int = 0,
    val consumedNumberOfContainers: Int = 0,
    val importedMl: Double? = null,
    val offsetMl: Double? = null
){
    /**
     * Imported ml counts only when withImportedData is true and importedMl is non-zero. A positive
     * offsetMl is ignored, and a zero or negative one is added to importedMl. The sum is capped at
     * totalNumberOfContainers. Example: 3 consumed, 600 ml imported, offset -100, 250 ml
     * containers gives (600 - 100) / 250 = 2, so the result is 5.
     */
    fun fetchRealConsumedNumberOfContainers(withImportedData: Boolean = false): Int {
        // Return the consumed number of containers if the ImportedMl is null or equal to zero.
        if (this.importedMl == null || this.importedMl == 0.0) return this.consumedNumberOfContainers

        // Return the consumed number of containers if imported data is not used.
        if (withImportedData.not()) return this.consumedNumberOfContainers

        // Calculate the offset based on the importedMl and offsetMl properties.
        val offset = if (this.importedMl != null && this.offsetMl != null && this.offsetMl > 0) 0.0 else (this.offsetMl ?: 0.0)

        // Calculate the number of containers to add based on the importedMl, offsetMl,
        // and containerVolumeInMl properties, and round it.
        val numberOfContainersToAdd = ((this.importedMl + offset) / this.containerVolumeInMl).roundToInt()
        Log.d("WaterRecordInPlan", "numberOfContainersToAdd -> $numberOfContainersToAdd, total = ${this.consumedNumberOfContainers + numberOfContainersToAdd}, consumedNumberOfContainers = ${this.consumedNumberOfContainers}, offset = $offset")

        // Calculate the sum of consumed and imported number of containers.
        val sum = this.consumedNumberOfContainers + numberOfContainersToAdd

        // Return the minimum between the sum and the total number of containers.
        return if (sum > this.totalNumberOfContainers) this.totalNumberOfContainers else sum;

    }

    /**
     * The container size comes from waterPreferences, not this instance. The unit is therefore
     * litres when metric and ounces when imperial. Example: 4 containers of 250 ml in metric gives
     * 1.0.
     */
    fun fetchConsumedVolumeInML(waterPreferences: WaterProgressImmutable, isImperial: Boolean, withImportedData: Boolean = false) =
        (fetchRealConsumedNumberOfContainers(withImportedData) * waterPreferences.fetchSelectedContainerVolumeWithSelectedMetric(isImperial))

    fun fetchConsumedVolumeWithSelectedMetric(isImperial: Boolean, waterPreferences: WaterProgressImmutable, withImportedData: Boolean = false): Number =
        fetchConsumedVolumeInML(waterPreferences, isImperial, withImportedData = withImportedData)

    /**
     * Uses the same unit rule as the consumed volume, applied to all containers.
     */
    fun fetchTotalVolumeInML(waterPreferences: WaterProgressImmutable, isImperial: Boolean) = (this.totalNumberOfContainers * waterPreferences.fetchSelectedContainerVolumeWithSelectedMetric(isImperial))

    /**
     * Type 0 at exactly 250 ml maps to 8 oz, and type 1 at exactly 500 ml maps to 16 oz. Other
     * sizes are converted. An unknown type throws only when imperial. Metric returns litres, so
     * 250 ml gives 0.25.
     */
    fun fetchSelectedContainerVolumeWithSelectedMetric(isImperial: Boolean): Double = if (isImperial) when (this.containerType) {
            0 -> if (this.containerVolumeInMl == 250.0) 8.0 else mlToOunces(this.containerVolumeInMl)
            1 -> if (this.containerVolumeInMl == 500.0) 16.0 else mlToOunces(this.containerVolumeInMl)
            else -> throw Failure.InconsistentData()
        } else (this.containerVolumeInMl / 1000.0)

    /**
     * Imperial totals round to whole units, and metric totals round to two decimals.
     */
    fun fetchTotalVolumeWithSelectedMetric(isImperial: Boolean, waterProgress: WaterProgressImmutable): Number {
        return if (isImperial) fetchTotalVolumeInML(waterProgress, isImperial).roundToInt()
        else fetchTotalVolumeInML(waterProgress, isImperial).roundToDecimals(2)
    }

    /**
     * Only the consumed side includes imported data. Both sides are rounded to two decimals and
     * then formatted with one, followed by the unit label.
     */
    fun fetchConsumedMlInStringWithMetric(isImperial: Boolean, context: Context, waterProgress: WaterProgressImmutable)
    = "${fetchConsumedVolumeInML(waterProgress, isImperial, withImportedData = true).roundToDecimals(2).formatDecimal(1)} / ${fetchTotalVolumeInML(waterProgress, isImperial).roundToDecimals(2).formatDecimal(1)} ${WaterPreferences.fetchWaterMetric(context, isImperial)}"

    /**
     * Returns null when offsetMl is null. Example: -300 ml with 250 ml containers gives -1.2,
     * which rounds to -1.
     */
    fun fetchOffsetNumberOfContainers(): Int? = offsetMl?.div(this.containerVolumeInMl)?.roundToInt()

    /**
     * Counts imported containers only, without consumedNumberOfContainers. A negative offset
     * applies only when canUseOffset is true. The result is capped at the total, and it turns
     * negative when the offset exceeds importedMl. Example: 750 ml with offset -250 and 250 ml
     * containers gives 2.
     */
    fun fetchImportedConsumedNumberOfContainers(canUseOffset: Boolean = true): Int {
        // Return zero if the importedMl is null or equal to zero.
        if (this.importedMl == null || this.importedMl == 0.0) return 0

        // Calculate the offset based on the canUseOffset and offsetMl properties.
        val offset = if (!canUseOffset || this.offsetMl == null || this.offsetMl > 0) 0.0 else this.offsetMl

        // Calculate the number of containers to add based on the importedMl, offset,
        // and containerVolumeInMl properties, and round it.
        val numberOfContainersToAdd = ((this.importedMl + offset) / this.containerVolumeInMl).roundToInt()
        Log.d("WaterRecordInPlan", "numberOfContainersToAdd -> $numberOfContainersToAdd, total = ${this.consumedNumberOfContainers + numberOfContainersToAdd}")

        // Return the minimum between the calculated number of containers and the total number of containers.
        return if (numberOfContainersToAdd > this.totalNumberOfContainers) this.totalNumberOfContainers else numberOfContainersToAdd
    }

}
