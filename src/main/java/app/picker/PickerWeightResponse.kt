/*
 * Holds a weight choice with its label, kilogram value and unit flag.
 */
package app.picker

import java.io.Serializable

data class PickerWeightResponse(
    val id: Int,
    val weightLabel: String,
    val finalWeightInKg: Double,
    val isKg: Boolean
) :Serializable
