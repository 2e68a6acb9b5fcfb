@file:JvmName("ShareTemplateScreen")

package app.calendar.week

import androidx.compose.runtime.MutableState

/**
 * The share-template screen's state setter in the compiled form its press effect (PressTimeoutEffect)
 * calls: [state]'s value becomes [value].
 */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
