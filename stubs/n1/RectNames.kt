// Compose UI's Rect under the name the minifier left (n1.c_2), with j its translate(dx, dy) (as the
// decompiled bounds code calls them).
package n1

import androidx.compose.ui.geometry.Rect

/** androidx.compose.ui.geometry.Rect */
typealias c_2 = Rect

/** Rect.translate(translateX, translateY) */
fun Rect.j(translateX: Float, translateY: Float): Rect = translate(translateX, translateY)
