// Readable names the decompiled code gives Compose's unit value classes where it stores them boxed
// (package units): ProgressCount is Dp (its value is read as the dp count), PackedSize is IntSize
// (a measured size packed in a Long; a reading).
package units

typealias ProgressCount = androidx.compose.ui.unit.Dp

typealias PackedSize = androidx.compose.ui.unit.IntSize
