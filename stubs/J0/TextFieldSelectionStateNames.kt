// Compose foundation's TextFieldSelectionState (internal in the library) under the name the minifier
// left (J0.T_2), and the members the decompiled copies of its code read, each handing on to the
// library's own member (internal ones with Kotlin's visibility check suppressed, private fields by
// reflection): a its text field state (whose d(), the visual text, and that text's packed selection g
// stand once, in I0), h its platform selection behaviours, l() whether it is editable, e whether it is
// a password field, d its focus, c its density, i its clipboard, j its haptic feedback, m() the dragged handle's position,
// t(position) the cursor placed at the nearest offset, y(handle, position) a handle's drag update.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE",
)

package J0

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.Density

/** androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState */
typealias T_2 = TextFieldSelectionState

private fun field(name: String) = TextFieldSelectionState::class.java.getDeclaredField(name).apply { isAccessible = true }

private val isPasswordField = field("isPassword")
private val densityField = field("density")
private val clipboardField = field("clipboard")

/** The selection state's text field state. */
val TextFieldSelectionState.a: TransformedTextFieldState get() = textFieldState

/** The platform's selection behaviours (null where the platform has none). */
val TextFieldSelectionState.h: PlatformSelectionBehaviors? get() = platformSelectionBehaviors

/** Whether the field can be edited (enabled and not read-only). */
fun TextFieldSelectionState.l(): Boolean = editable

/** Whether the field is a password field. */
val TextFieldSelectionState.e: Boolean get() = isPasswordField.getBoolean(this)

/** Whether the field has focus. */
var TextFieldSelectionState.d: Boolean
    get() = isFocused
    set(value) { isFocused = value }

/** The density the handles are measured in. */
var TextFieldSelectionState.c: Density
    get() = densityField.get(this) as Density
    set(value) { densityField.set(this, value) }

/** The clipboard the toolbar's items use. */
var TextFieldSelectionState.i: Clipboard?
    get() = clipboardField.get(this) as Clipboard?
    set(value) { clipboardField.set(this, value) }

/** The haptic feedback the handles give. */
var TextFieldSelectionState.j: HapticFeedback?
    get() = hapticFeedBack
    set(value) { if (value != null) hapticFeedBack = value }

/** The dragged handle's position, packed as Offset packs it. */
fun TextFieldSelectionState.m(): Long = handleDragPosition.packedValue

/** Places the cursor at the offset nearest [position] (a packed Offset); true when it moved. */
fun TextFieldSelectionState.t(position: Long): Boolean = placeCursorAtNearestOffset(Offset(position))

/** A handle's drag moved to [position] (a packed Offset). */
fun TextFieldSelectionState.y(handle: Handle, position: Long) = updateHandleDragging(handle, Offset(position))
