// Hand-ons to members of TextFieldKeyInput that Compose foundation keeps private (and the class
// internal), for the decompiled key handler app/priveria/ui/MultiLambda.kt (TextFieldKeyInput.process):
// apply(commands) runs the edit commands through the field's edit processor and hands the new value
// to onValueChange; onValueChange(value) hands a value (an undo or redo snapshot) to the field's
// callback. Both are reached through reflection.
@file:JvmName("KeyInputCommands")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.foundation.text

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue

private val applyCommandsMethod by lazy {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java).apply { isAccessible = true }
}

private val onValueChangeField by lazy {
    TextFieldKeyInput::class.java.getDeclaredField("onValueChange").apply { isAccessible = true }
}

/** TextFieldKeyInput's private List<EditCommand>.apply(): applies [commands] to the field's value. */
fun TextFieldKeyInput.apply(commands: List<EditCommand>) {
    applyCommandsMethod.invoke(this, commands)
}

/** TextFieldKeyInput's private onValueChange callback, called with [value]. */
fun TextFieldKeyInput.onValueChange(value: TextFieldValue) {
    @Suppress("UNCHECKED_CAST")
    (onValueChangeField.get(this) as (TextFieldValue) -> Unit).invoke(value)
}
