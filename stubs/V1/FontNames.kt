// Compose UI's font classes under the names the minifier left (package V1): k_2 FontFamilyResolverImpl,
// a_2 AndroidFontLoader, b_2 AndroidFontResolveInterceptor, v_2.a the API 31 font weight adjustment,
// m_2 FontFamily(fonts), u_2 FontWeight, its constructor and named weights (h Normal, the default a resolved style falls
// back to; k Bold, the weight of the titles and emphasized numbers that use it: a reading of the
// calls). The library keeps the classes internal, so this file suppresses the visibility check, as the
// M0 stubs do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package V1

import android.content.Context
import android.os.Build
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

internal typealias k_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl
internal typealias a_2 = androidx.compose.ui.text.font.AndroidFontLoader
internal typealias b_2 = androidx.compose.ui.text.font.AndroidFontResolveInterceptor

/** FontFamily(fonts), a family made of the given fonts. */
fun m_2(fonts: List<Font>): FontFamily = FontFamily(fonts)

object u_2 {
    /** FontWeight.Normal */
    @JvmField val h: FontWeight = FontWeight.Normal

    /** FontWeight.Bold */
    @JvmField val k: FontWeight = FontWeight.Bold

    /** FontWeight(weight): the class's constructor, as the minified calls write it (u_2(400)). */
    operator fun invoke(weight: Int): FontWeight = FontWeight(weight)
}

object v_2 {
    /** The system's font weight adjustment (API 31 and later). */
    @JvmField val a = FontWeightAdjustment()

    class FontWeightAdjustment {
        fun a(context: Context): Int =
            if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
    }
}
