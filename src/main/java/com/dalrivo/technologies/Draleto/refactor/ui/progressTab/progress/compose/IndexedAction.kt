package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

/**
 * Click actions that only forward to a callback the composable was given, merged into one class by
 * kind (kind 12 is the family-plan members list's join button, forwarding to its onJoin). A missing
 * callback makes the click do nothing.
 */
class IndexedAction(private val kind: Int, private val callback: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> (callback as Function0<*>?)?.invoke()
        }
    }
}
