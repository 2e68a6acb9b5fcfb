// Readable names the decompiler made up for Compose text's savers (package text), for the restore
// half of TextFieldValue.Saver that FunctionDispatcher runs by hand: TextSavers holds the restore functions of the saved text and of the saved selection, and TextSpan is
// the restored TextRange with the packed value the minified code reads (start in the high 32 bits,
// end in the low). The savers themselves are internal to Compose; the text is restored through the
// public TextFieldValue.Saver, the selection from its saved form [start, end].
package text

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** A saved value's restore function, as the minified code reads it off a saver. */
class RestoreFunction(@JvmField val restoreFunction: (Any) -> Any?)

object TextSavers {
    /** Restores an AnnotatedString from the form TextFieldValue.Saver saved its text in. */
    @JvmField
    val textSaver = RestoreFunction { saved ->
        @Suppress("UNCHECKED_CAST")
        val saver = TextFieldValue.Saver as Saver<TextFieldValue, Any>
        saver.restore(arrayListOf(saved, arrayListOf(0, 0)))?.annotatedString
    }

    /** Restores a selection from its saved form [start, end]. */
    @JvmField
    val spanSaver = RestoreFunction { saved ->
        val range = saved as List<*>
        TextSpan(TextRange(range[0] as Int, range[1] as Int))
    }
}

/** A restored TextRange with its packed value. */
class TextSpan(val range: TextRange) {
    /** start in the high 32 bits, end in the low 32 bits. */
    val packedValue: Long
        get() = (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
}
