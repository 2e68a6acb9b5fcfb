// Names the minifier left for Compose foundation's text field state internals (package I0): I0_2 is
// TransformedTextFieldState (renamed a its textFieldState, d its wedge affinity read as a state), S_2
// SelectionWedgeAffinity, T_2.b its mapToTransformed over packed ranges and G0_2(text, mapping) its
// TransformedText; TextFieldCharSequence's g and h are selection (packed) and composition (its c() on
// TextFieldState and f, the text, stand once, in H0; TextRange's packed a, in R1), and
// OffsetMappingCalculator's j(start, end, newLength) is recordEditOperation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package I0

import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import R1.a

/** androidx.compose.foundation.text.input.internal.TransformedTextFieldState */
typealias I0_2 = TransformedTextFieldState

/** androidx.compose.foundation.text.input.internal.SelectionWedgeAffinity */
typealias S_2 = SelectionWedgeAffinity

/** TransformedTextFieldState.textFieldState (private in the library) */
val TransformedTextFieldState.a: TextFieldState
    get() = TextFieldStateAccess.textFieldState(this) as TextFieldState

/** TransformedTextFieldState.selectionWedgeAffinity, read as the state that holds it */
val TransformedTextFieldState.d: State<SelectionWedgeAffinity>
    get() = object : State<SelectionWedgeAffinity> {
        override val value: SelectionWedgeAffinity get() = this@d.selectionWedgeAffinity
    }

/** TextFieldCharSequence.selection, packed (start in the high 32 bits, end in the low) */
val TextFieldCharSequence.g: Long get() = this.selection.a

/** TextFieldCharSequence.composition */
val TextFieldCharSequence.h: TextRange? get() = this.composition

/** OffsetMappingCalculator.recordEditOperation(sourceStart, sourceEnd, newLength) */
fun OffsetMappingCalculator.j(sourceStart: Int, sourceEnd: Int, newLength: Int) =
    recordEditOperation(sourceStart, sourceEnd, newLength)

/** TransformedTextFieldState's companion, as the minified code calls its range mapping. */
object T_2 {
    /** mapToTransformed(range, mapping, wedgeAffinity), ranges packed */
    @JvmStatic
    fun b(range: Long, mapping: OffsetMappingCalculator, wedgeAffinity: SelectionWedgeAffinity?): Long =
        TextFieldStateAccess.mapToTransformed(range, mapping, wedgeAffinity)
}

/** TransformedTextFieldState.TransformedText(text, offsetMapping) (private in the library) */
fun G0_2(text: TextFieldCharSequence, offsetMapping: OffsetMappingCalculator): Any =
    TextFieldStateAccess.newTransformedText(text, offsetMapping)
