// Compose UI's DrawResult under the name the minifier left (kd.i_2).
package kd

/** androidx.compose.ui.draw.DrawResult */
typealias i_2 = androidx.compose.ui.draw.DrawResult
