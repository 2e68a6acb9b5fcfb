@file:JvmName("StateCompiledForms")

package zalretec

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Dp
import app.meals.ui.CoachHelpers

// MutableState's value accessors in the form the decompiled zalretec actions call them (the JVM
// getter and setter of its value property).

/** The state's value (MutableState.value). */
fun <T> MutableState<T>.getValue(): T = value

/** Sets the state's value (MutableState.value = [value]). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** FocusState.isFocused in the call form the decompiled code uses. */
fun FocusState.isFocused(): Boolean = isFocused

/** CoachHelpers.setDpValue for a state held as Any?: stores the Dp. */
internal fun CoachHelpers.setDpValue(dpValue: Float, old: MutableState<Any?>) {
    old.value = Dp(dpValue)
}
