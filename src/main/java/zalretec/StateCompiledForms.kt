@file:JvmName("StateCompiledForms")

package zalretec

import androidx.compose.runtime.MutableState

// MutableState's value accessors in the form the decompiled zalretec actions call them (the JVM
// getter and setter of its value property).

/** The state's value (MutableState.value). */
fun <T> MutableState<T>.getValue(): T = value

/** Sets the state's value (MutableState.value = [value]). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
