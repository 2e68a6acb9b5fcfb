package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font resource [fontRes] as a Typeface (ResourcesCompat.getFont), or null when it can't be loaded. */
fun loadFont(fontRes: Int, context: Context): Typeface? =
    try {
        ResourcesCompat.getFont(context, fontRes)
    } catch (e: android.content.res.Resources.NotFoundException) {
        null
    }
