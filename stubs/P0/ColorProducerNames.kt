// Compose UI's ColorProducer as Material 3's colour-producing backgrounds keep it (P0.Z3_2), with
// a() its colour as a packed value.
package P0

import androidx.compose.ui.graphics.ColorProducer

/** androidx.compose.ui.graphics.ColorProducer */
typealias Z3_2 = ColorProducer

/** ColorProducer() as a packed Color value */
fun ColorProducer.a(): Long = invoke().value.toLong()
