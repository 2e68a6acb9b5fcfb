package app.ui.compose2

import kotlinx.coroutines.flow.MutableSharedFlow

/** Sends [value] to the flow's collectors without suspending (a one-off event; dropped with none listening). */
fun <T> MutableSharedFlow<T>.sendEvent(value: T): Boolean = tryEmit(value)
