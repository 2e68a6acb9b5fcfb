/*
 * Wraps a no-argument callback as a function object; invoking it runs onAction.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

class ActionWrapper(
    val caseId: Int,
    val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
