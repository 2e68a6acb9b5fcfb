/*
 * Holds two untyped lists: weight entries and body measure entries.
 */
package app.progress.di

data class WeightsAndBodyMeasuresHealthConnectResponse(
    val weight: List<Any>,
    val bodyMeasures: List<Any>
)
