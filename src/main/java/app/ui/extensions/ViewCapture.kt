package app.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The view as it is laid out, drawn into a bitmap: over the colour resource [backgroundColorRes]
 * unless [transparent], in which case only the view's own drawing shows. A view with no size yet
 * (an empty image grid) gives a 1x1 bitmap.
 */
fun View.captureBitmap(context: Context, transparent: Boolean, backgroundColorRes: Int): Bitmap? {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    if (!transparent) canvas.drawColor(ContextCompat.getColor(context, backgroundColorRes))
    draw(canvas)
    return bitmap
}
