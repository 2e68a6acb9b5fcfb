// Readable name the decompiled Compose code gives to the composition's density (package units).
package units

/** androidx.compose.ui.unit.Density */
typealias DensityInfo = androidx.compose.ui.unit.Density
