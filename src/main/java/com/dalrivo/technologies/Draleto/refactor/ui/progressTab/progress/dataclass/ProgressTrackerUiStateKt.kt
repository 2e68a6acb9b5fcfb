@file:JvmName("ProgressTrackerUiStateKt")

package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

/**
 * Returns only weight entries that contain a non-zero weight value.
 *
 * @return Filtered weights containing real values only.
 */
fun List<WeightImmutable>.fetchRealWeights() = filter {
    // Both null and exactly 0.0 count as no reading; negative values are kept.
    it.value != null && it.value != 0.0
}

/** [weights] with only the entries that hold a non-zero weight (fetchRealWeights called with the list). */
@JvmName("fetchRealWeightsOf")
fun fetchRealWeights(weights: List<WeightImmutable>): List<WeightImmutable> = weights.fetchRealWeights()
