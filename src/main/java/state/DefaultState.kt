package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes [value] in [state] (the text-to-food sheet's "search the default database while
 * typing" setting, TallariaLogItemsBottomSheet) and tells [onChange] when the value changed.
 */
fun setDefault(value: Boolean, state: MutableStateFlow<Boolean>, onChange: ((Boolean) -> Unit)?) {
    if (state.value == value) return
    state.value = value
    onChange?.invoke(value)
}
