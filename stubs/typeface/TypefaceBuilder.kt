// The font-provider typeface builder EmojiCompat's loader calls (FontsContractCompat.buildTypeface),
// under the name the decompiled dispatcher gives it (package typeface).
package typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import emoji.FontResult

object TypefaceBuilder {
    /** The typeface of the fetched [fonts] in [style] (Typeface.NORMAL is 0); null when none builds. */
    @JvmStatic
    fun create(context: Context, fonts: Array<FontResult>, style: Int): Typeface? {
        val typeface = FontsContractCompat.buildTypeface(context, null, Array(fonts.size) { fonts[it].info })
            ?: return null
        return if (style == Typeface.NORMAL) typeface else Typeface.create(typeface, style)
    }
}
