package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import app.ui.actions2.ViewUtils

/**
 * View helpers of the share screens (package app.util): the screenshot of a laid-out view that the
 * share and share-to-stories flows attach to their request.
 */
object AppUtils {

    /**
     * Draws [view] as it is laid out into a bitmap and saves it as a PNG in the app's cache, shared
     * through the app's FileProvider. Null when the view has no size yet or the file can't be written.
     */
    @JvmStatic
    fun saveScreenshot(view: View, context: Context): Uri? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ViewUtils.saveBitmapToUri(context, bitmap)
    }
}
