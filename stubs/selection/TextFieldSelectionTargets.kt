// Plain stand-ins for Compose foundation's text-field selection state (TextFieldSelectionState and its
// helpers, internal in the library) under the names the decompiled selection code (ComposeCallback
// kinds 5 to 8) gives them: the target a tap, a cursor drag and the text toolbar act on, the toolbar's
// handle state, and the blocks its items run. No public API does this work, so the target is an
// interface with only the members that code calls; each item block hands on to it.
package selection

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.TextFieldValue
import handles.HandleKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import selectionmodes.SelectionMode

/** Which of the field's handles the toolbar shows with (TextToolbarState). */
enum class HandleState { None, Selection, Cursor }

/** The field's text and selection. */
fun interface FieldTextState {
    fun value(): TextFieldValue
}

/** Maps a position in the field (a packed Offset) to a character offset. */
fun interface OffsetResolver {
    fun offsetAt(position: Long): Int
}

/** The field's text layout: the cursor's rectangle. */
fun interface CursorLayout {
    fun cursorRect(): Rect
}

/** The field's layout coordinates: a local position (packed Offset) in the root's coordinates. */
fun interface RootCoordinates {
    fun localToRoot(local: Long): Long
}

/** What the clipboard holds, as the paste item needs it. */
interface ClipboardState {
    val hasText: Boolean
}

/** A text field's selection state as the selection gestures and the text toolbar use it. */
interface PlannerTarget {
    val enabled: Boolean
    val focused: Boolean
    val state: FieldTextState
    val offsetResolver: OffsetResolver
    val dragging: MutableState<Boolean>
    val dragStart: MutableState<Offset>
    val clipboardState: ClipboardState
    val onClipboardRequest: (() -> Unit)?
    fun isEditable(): Boolean
    fun showToolbar(show: Boolean)
    fun updateHandleState(state: HandleState)
    fun setSelectionRange(range: Any?)
    fun layoutResult(): CursorLayout
    fun coordinates(): RootCoordinates?
    fun updateHandle(kind: HandleKind, position: Long)
    suspend fun cut()
    suspend fun copy()
    suspend fun paste()
    fun selectAll()
    fun requestAutofill()
}

/** Starts a selection gesture at a position with a snapping mode; true when it took the gesture. */
fun interface SelectionGestureHandler {
    fun tryStart(position: Offset, mode: SelectionMode): Boolean
}

/** Runs [block] in [scope] at once (an undispatched start, as the toolbar's items do). */
class DispatchBlock(
    private val scope: CoroutineScope,
    private val block: suspend (CoroutineScope) -> Unit,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { block(this) }
    }
}

/** The cut item's work: [PlannerTarget.cut]. */
class CutTextBlock(private val target: PlannerTarget, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.cut()
}

/** The copy item's work: [PlannerTarget.copy]. */
class CopyTextBlock(private val target: PlannerTarget, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.copy()
}

/** The paste item's work: [PlannerTarget.paste]. */
class PasteTextBlock(private val target: PlannerTarget, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.paste()
}

/**
 * The select-all and autofill items' steps on [target]: 4 selects all, 5 shows the toolbar for the new
 * selection, 6 asks for autofill.
 */
class SelectionAction(private val target: PlannerTarget, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> target.selectAll()
            5 -> target.showToolbar(true)
            else -> target.requestAutofill()
        }
    }
}
