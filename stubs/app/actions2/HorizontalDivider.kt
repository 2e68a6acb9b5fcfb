// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's dynamic
// colour helpers (ColorResourceHelper.getColor and the tonal palette of DynamicTonalPalette.kt),
// which Java can't call in their compiled form: each hands on to the real library.
package app.actions2

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.Color

object HorizontalDivider {
    /** The packed colour of a colour resource, read with the context's theme. */
    @JvmStatic
    fun colorFromResource(@ColorRes id: Int, context: Context): Long =
        Color(context.resources.getColor(id, context.theme)).value.toLong()

    /** The system's dynamic colours (API 31+), as the roles of the dark and light dynamic schemes. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.S)
    fun dynamicTonalPalette(context: Context): DynamicColorScheme =
        DynamicColorScheme(dynamicDarkColorScheme(context), dynamicLightColorScheme(context))
}
