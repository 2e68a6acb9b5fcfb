package app.ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The view as it is laid out, drawn into a bitmap: over the colour resource [backgroundColorRes]
 * unless [transparent], in which case only the view's own drawing shows. Null while the view has
 * no size yet.
 */
fun View.captureBitmap(context: Context, transparent: Boolean, backgroundColorRes: Int): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    if (!transparent) canvas.drawColor(ContextCompat.getColor(context, backgroundColorRes))
    draw(canvas)
    return bitmap
}
