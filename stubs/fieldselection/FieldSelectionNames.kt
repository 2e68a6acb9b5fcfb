// Plain stand-ins for Compose foundation's legacy text-field selection (TextFieldSelectionManager and
// its helpers, internal in the library) under the names the decompiled text-toolbar code
// (ComposeCallback kinds 9 and 10) gives them: the field's state the toolbar items act on, their
// blocks, the gesture handler and the cursor's geometry. No public API does this work, so the state is
// an interface with only the members that code calls; each item block hands on to it.
package fieldselection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import selectionmodes.SelectionMode

/** A legacy text field's selection state as its text toolbar uses it. */
interface FieldSelectionState {
    /** Whether the field is editable (a Boolean). */
    val editableState: MutableState<Any?>
    /** The clipboard's current entry (a ClipEntry, or null). */
    val clipEntryState: State<Any?>
    fun fieldValue(): TextFieldValue
    suspend fun cut()
    suspend fun copy()
    suspend fun paste()
    fun selectAll()
    fun showToolbar(show: Boolean)
    fun requestAutofill()
}

/** TextFieldValue.annotatedString under the name the toolbar code reads. */
val TextFieldValue.annotatedText: AnnotatedString get() = annotatedString

/** Starts a selection gesture in a legacy field; true when it took the gesture. */
fun interface FieldGestureHandler {
    fun tryStart(position: Offset, mode: SelectionMode): Boolean
}

/** The cut item's work: [FieldSelectionState.cut]. */
class FieldCutBlock(private val state: FieldSelectionState, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.cut()
}

/** The copy item's work: [FieldSelectionState.copy]. */
class FieldCopyBlock(private val state: FieldSelectionState, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.copy()
}

/** The paste item's work: [FieldSelectionState.paste]. */
class FieldPasteBlock(private val state: FieldSelectionState, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.paste()
}

/** The select-all and autofill items' steps: 0 selects all, 1 shows the toolbar again, 2 asks for autofill. */
class FieldSelectionAction(private val state: FieldSelectionState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.selectAll()
            1 -> state.showToolbar(true)
            else -> state.requestAutofill()
        }
    }
}

/** The cursor's geometry. */
object CursorGeometry {
    /** The centre of [rect], packed as an Offset. */
    fun centerOf(rect: Rect): Long = rect.center.packedValue
}
