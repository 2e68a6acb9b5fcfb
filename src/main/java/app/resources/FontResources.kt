package app.resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font resource this id names, loaded for [context] (null when it can't be loaded). */
fun Int.getFontTypeFaceCompat(context: Context): Typeface? = ResourcesCompat.getFont(context, this)
