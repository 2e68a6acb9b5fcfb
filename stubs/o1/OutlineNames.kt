// More names the minifier left for Compose UI graphics (package o1), as the decompiled border code
// uses them: C_2, E_2 and D_2 are Outline.Generic, Outline.Rounded and Outline.Rectangle (b their path
// and round rect); i_2.a() makes a Path; a Path's j() is reset, i(a, b, op) op, f() getBounds, and
// f_2 (Path) b/c add a rect / round rect; a Rect's a_4, b, c, d are left, top, right, bottom; y_2 boxes
// an ImageBitmapConfig (a its value); an ImageBitmap's a() is its config value and a its Android
// bitmap; a Canvas's d() is save (a Shape's a(size, direction, density), createOutline, is in
// ShapeNames.kt). Each hands on to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o1

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.asAndroidBitmap

/** androidx.compose.ui.graphics.Outline.Generic */
typealias C_2 = Outline.Generic

/** androidx.compose.ui.graphics.Outline.Rounded */
typealias E_2 = Outline.Rounded

/** androidx.compose.ui.graphics.Outline.Rectangle */
typealias D_2 = Outline.Rectangle

/** Outline.Generic.path */
val Outline.Generic.b: Path get() = path

/** Outline.Rounded.roundRect */
val Outline.Rounded.b: RoundRect get() = roundRect

/** androidx.compose.ui.graphics.Path */
typealias f_2 = Path

/** Path() */
object i_2 {
    @JvmStatic
    fun a(): Path = Path()
}

/** Path.reset() */
fun Path.j() = reset()

/** Path.op(path1, path2, PathOperation(operation)) */
fun Path.i(path1: Path, path2: Path, operation: Int): Boolean = op(path1, path2, PathOperation(operation))

/** Path.getBounds() */
fun Path.f(): Rect = getBounds()

/** path.addRect(rect) */
fun Path.Companion.b(path: Path, rect: Rect) = path.addRect(rect)

/** path.addRoundRect(roundRect) */
fun Path.Companion.c(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)

/** Rect.left */
val Rect.a_4: Float get() = left

/** Rect.top */
val Rect.b: Float get() = top

/** Rect.right */
val Rect.c: Float get() = right

/** Rect.bottom */
val Rect.d: Float get() = bottom

/** ImageBitmapConfig(value) */
fun y_2(value: Int): ImageBitmapConfig = ImageBitmapConfig(value)

/** ImageBitmapConfig.value */
val ImageBitmapConfig.a: Int get() = value

/** ImageBitmap.config, as its value */
fun ImageBitmap.a(): Int = config.value

/** The Android bitmap behind an ImageBitmap */
val ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()

/** Canvas.save() */
fun Canvas.d() = save()
