// Hand-on to TextFieldKeyInput.imeAction, which Compose foundation keeps private (and the class
// internal), for the decompiled key handler app/priveria/ui/MultiLambda.kt (TextFieldKeyInput.process):
// read through reflection. The field holds the ImeAction's number (ImeAction is a value class); it is
// matched to the ImeAction constants, whose hash codes are those numbers.
@file:JvmName("KeyInputs")

package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction

private val imeActionField by lazy {
    Class.forName("androidx.compose.foundation.text.TextFieldKeyInput")
        .getDeclaredField("imeAction").apply { isAccessible = true }
}

private val imeActions = listOf(
    ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search,
    ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done,
)

/** The IME action of the text field a TextFieldKeyInput ([keyInput]) handles keys for. */
fun imeActionOf(keyInput: Any): ImeAction {
    val number = imeActionField.getInt(keyInput)
    return imeActions.firstOrNull { it.hashCode() == number } ?: ImeAction.Default
}
