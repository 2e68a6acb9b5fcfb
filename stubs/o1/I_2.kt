// Stand-in for the class the minifier merged from Compose UI graphics statics as o1.I_2: a is
// RectangleShape (RectangleShapeKt), c Color(argb) as a packed value (ColorKt), i TransformOrigin(x, y)
// (TransformOriginKt), k Bitmap.asImageBitmap() (and, given an ImageBitmap, ImageBitmap.asAndroidBitmap()), f ImageBitmap(width, height, config), a(image)
// Canvas(image) (AndroidCanvas), n drawOutline(outline, color) and E RectF.toComposeRect(). Each hands on to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o1

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toComposeRect

object I_2 {
    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb), as a packed value */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** TransformOrigin(pivotFractionX, pivotFractionY), as a packed value */
    @JvmStatic
    fun i(pivotFractionX: Float, pivotFractionY: Float): Long =
        TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    /** bitmap.asImageBitmap() */
    @JvmStatic
    fun k(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

    /** image.asAndroidBitmap() */
    @JvmStatic
    fun k(image: ImageBitmap): Bitmap = image.asAndroidBitmap()

    /** ImageBitmap(width, height, ImageBitmapConfig(config)) */
    @JvmStatic
    fun f(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(width, height, ImageBitmapConfig(config))

    /** Canvas(image) */
    @JvmStatic
    fun a(image: ImageBitmap): Canvas = Canvas(image)

    /** drawScope.drawOutline(outline, Color(color)) */
    @JvmStatic
    fun n(drawScope: DrawScope, outline: Outline, color: Long) = drawScope.drawOutline(outline, Color(color.toULong()))

    /** rect.toComposeRect() */
    @JvmStatic
    fun E(rect: RectF): Rect = rect.toComposeRect()
}
