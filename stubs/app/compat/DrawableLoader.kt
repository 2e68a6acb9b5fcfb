// Readable name the decompiled list adapters give to AppCompat's drawable lookup
// (androidx.appcompat.content.res.AppCompatResources.getDrawable), package app.compat.
package app.compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableLoader {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
