// Compose UI's DrawTransform under the name the minifier left (k2.t_2), as decompiled draw code uses
// it: k(left, top) translate, j(pivot, scaleX, scaleY) scale about a packed pivot, i(pivot, degrees)
// rotate about a packed pivot. Hands on to the library.
package k2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** androidx.compose.ui.graphics.drawscope.DrawTransform */
typealias t_2 = DrawTransform

/** DrawTransform.translate(left, top) */
fun DrawTransform.k(left: Float, top: Float) = translate(left, top)

/** DrawTransform.scale(scaleX, scaleY, Offset(pivot)) */
fun DrawTransform.j(pivot: Long, scaleX: Float, scaleY: Float) = scale(scaleX, scaleY, Offset(pivot))

/** DrawTransform.rotate(degrees, Offset(pivot)) */
fun DrawTransform.i(pivot: Long, degrees: Float) = rotate(degrees, Offset(pivot))
