@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Compose foundation's text-field edit buffer (TextFieldBuffer) as the decompiled edit command
// (app/actions/ActionLambda kind 1, the commit of a text) reads it (package textinput), with the members it
// reads in compiled form: layoutScope the composition (its packed range), selection as the packed long
// (start in the high 32 bits, end in the low), text and updateSelection.
package textinput

import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.text.TextRange

/** A text range as its packed long: start in the high 32 bits, end in the low 32. */
class PackedRange(val packedValue: Long)

private fun TextRange.packed(): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** The composition (the text being composed), or null when there is none. */
val TextFieldBuffer.layoutScope: PackedRange?
    get() = this.composition?.let { PackedRange(it.packed()) }

/** The packed selection's high half (shr 32: the start). */
infix fun TextRange.shr(bits: Int): Long = packed() shr bits

/** The packed selection's low half (and 0xffffffff: the end). */
infix fun TextRange.and(mask: Long): Long = packed() and mask

/** The buffer's text. */
val TextFieldBuffer.text: CharSequence
    get() = asCharSequence()

/** Sets the selection (a packed range, ui2.TextDrawer.range). */
fun TextFieldBuffer.updateSelection(range: Long) {
    selection = TextRange((range shr 32).toInt(), (range and 0xffffffffL).toInt())
}
