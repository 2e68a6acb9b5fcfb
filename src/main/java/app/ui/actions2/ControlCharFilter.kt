/*
 * Input filter that drops surrogate and other-symbol characters, such as emoji, from typed or
 * pasted text; Spannable input passes through unchanged.
 */
package app.ui.actions2

import android.text.InputFilter
import android.text.Spannable
import android.text.Spanned

class ControlCharFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        if (source is Spannable) {
            return source
        }
        val output = StringBuilder()
        // Only the changed range is scanned, and what survives replaces that range.
        for (i in start until end) {
            val c: Char = source!![i]
            if (Character.getType(c) != Character.SURROGATE.toInt() && Character.getType(c) != Character.OTHER_SYMBOL.toInt()) {
                output.append(c)
            }
        }
        return output
    }
}
