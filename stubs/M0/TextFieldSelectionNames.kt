// Names the minifier left for Compose foundation's text field selection (package M0), for the Kotlin
// files that still use them: q0_2 is androidx.compose.foundation.text.selection.TextFieldSelectionManager,
// t0_2 the when-mapping of its dragging handle, and the renamed members below hand on to the real
// (module-internal) members of the manager, its LegacyTextFieldState, TextLayoutResultProxy and
// TextDelegate, and of TextLayoutResult and MultiParagraph, the way the minified code reads them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package M0

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

/** androidx.compose.foundation.text.selection.TextFieldSelectionManager */
typealias q0_2 = TextFieldSelectionManager

/** The compiled when-mapping over Handle: Cursor 1, SelectionStart 2, SelectionEnd 3 (by ordinal). */
object t0_2 {
    @JvmField
    val `$SwitchMap$y0$Q_2`: IntArray = IntArray(Handle.entries.size).also { map ->
        map[Handle.Cursor.ordinal] = 1
        map[Handle.SelectionStart.ordinal] = 2
        map[Handle.SelectionEnd.ordinal] = 3
    }
}

/** TextFieldSelectionManager.currentDragPosition */
fun TextFieldSelectionManager.i(): Offset? = this.currentDragPosition

/** TextFieldSelectionManager.transformedText */
fun TextFieldSelectionManager.l(): AnnotatedString? = this.transformedText

/** TextFieldSelectionManager.value */
fun TextFieldSelectionManager.m(): TextFieldValue = this.value

/** The manager's draggingHandle, read as the state that holds it. */
val TextFieldSelectionManager.q: State<Handle?>
    get() = object : State<Handle?> {
        override val value: Handle? get() = this@q.draggingHandle
    }

/** TextFieldSelectionManager.offsetMapping */
val TextFieldSelectionManager.b: OffsetMapping get() = this.offsetMapping

/**
 * TextFieldSelectionManager.state, wrapped: its type is internal to foundation, and files outside it
 * can't resolve members on a value of that type, so the state is handed out as [LegacyState].
 */
val TextFieldSelectionManager.d: LegacyState? get() = this.state?.let { LegacyState(it) }

/** A LegacyTextFieldState with the members the minified code reads. */
class LegacyState internal constructor(private val state: LegacyTextFieldState) {
    /** LegacyTextFieldState.layoutResult */
    fun d(): LayoutProxy? = state.layoutResult?.let { LayoutProxy(it) }

    /** LegacyTextFieldState.textDelegate */
    val a: TextDelegateRef get() = TextDelegateRef(state.textDelegate)
}

/** A TextLayoutResultProxy with the members the minified code reads. */
class LayoutProxy internal constructor(private val proxy: TextLayoutResultProxy) {
    /** TextLayoutResultProxy.value */
    val a: TextLayoutResult get() = proxy.value

    /** TextLayoutResultProxy.translateDecorationToInnerCoordinates(offset), packed in and out */
    fun d(packedOffset: Long): Long =
        proxy.translateDecorationToInnerCoordinates(Offset(packedOffset)).packedValue
}

/** A TextDelegate with the member the minified code reads. */
class TextDelegateRef internal constructor(private val delegate: TextDelegate) {
    /** TextDelegate.text */
    val a: AnnotatedString get() = delegate.text
}

/** TextFieldValue.selection, packed as TextRange packs it: start in the high 32 bits, end in the low. */
val TextFieldValue.b: Long
    get() = (this.selection.start.toLong() shl 32) or (this.selection.end.toLong() and 0xffffffffL)

/** OffsetMapping.originalToTransformed(offset) */
fun OffsetMapping.u(offset: Int): Int = originalToTransformed(offset)

/** LegacyTextFieldState.layoutResult */
fun LegacyTextFieldState.d(): TextLayoutResultProxy? = this.layoutResult

/** LegacyTextFieldState.textDelegate */
val LegacyTextFieldState.a: TextDelegate get() = this.textDelegate

/** TextDelegate.text */
val TextDelegate.a: AnnotatedString get() = this.text

/** AnnotatedString.text */
val AnnotatedString.e: String get() = this.text

/** TextLayoutResultProxy.value */
val TextLayoutResultProxy.a: TextLayoutResult get() = this.value

/** TextLayoutResultProxy.translateDecorationToInnerCoordinates(offset), packed in and out */
fun TextLayoutResultProxy.d(packedOffset: Long): Long =
    translateDecorationToInnerCoordinates(Offset(packedOffset)).packedValue

/** TextLayoutResult.multiParagraph */
val TextLayoutResult.b: MultiParagraph get() = this.multiParagraph

/** TextLayoutResult.getLineLeft(line) */
fun TextLayoutResult.f(line: Int): Float = getLineLeft(line)

/** TextLayoutResult.getLineRight(line) */
fun TextLayoutResult.g(line: Int): Float = getLineRight(line)

/** MultiParagraph.getLineForOffset(offset) */
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)

/** MultiParagraph.getLineTop(line) */
fun MultiParagraph.f(line: Int): Float = getLineTop(line)

/** MultiParagraph.getLineBottom(line) */
fun MultiParagraph.b(line: Int): Float = getLineBottom(line)

/** androidx.compose.foundation.text.selection.TextFieldPreparedSelection (a key command's selection being edited) */
typealias d0_2 = androidx.compose.foundation.text.selection.TextFieldPreparedSelection

/** The text being edited (BaseTextPreparedSelection.annotatedString). */
val androidx.compose.foundation.text.selection.BaseTextPreparedSelection<*>.g: AnnotatedString
    get() = this.annotatedString

/** The selection being edited (BaseTextPreparedSelection.selection), packed as TextRange packs it. */
val androidx.compose.foundation.text.selection.BaseTextPreparedSelection<*>.f: Long
    get() = (this.selection.start.toLong() shl 32) or (this.selection.end.toLong() and 0xffffffffL)
