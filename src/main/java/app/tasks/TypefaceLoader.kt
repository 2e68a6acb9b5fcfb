package app.tasks

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources for views built in code. */
object TypefaceLoader {

    /** The font [fontRes] (R.font....), or null when the font can't be loaded. */
    @JvmStatic
    fun load(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
