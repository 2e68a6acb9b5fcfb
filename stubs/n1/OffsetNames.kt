// The minifier's n1.b_2.k (androidx.compose.ui.geometry.Offset's toString of a packed value) for Java
// callers: n1.b_2 is a typealias to Offset on the Kotlin side, and Offset's toString-impl has no Java name.
@file:JvmName("OffsetNames")
package n1

import androidx.compose.ui.geometry.Offset

/** Offset(packed).toString() ("Offset(x, y)"). */
fun k(packed: Long): String = Offset(packed).toString()
