package fonts

import android.content.Context
import android.graphics.Typeface

/** The font resource [fontRes] as a Typeface, or null when it can't be loaded (see loadFont). */
fun getFont(fontRes: Int, context: Context): Typeface? = loadFont(fontRes, context)
