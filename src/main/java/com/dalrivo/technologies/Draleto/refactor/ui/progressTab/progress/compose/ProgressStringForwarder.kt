/*
 * Adapts a WidgetEmptyStateClickHandler to a (String) -> Unit so it can be passed where a string
 * callback is expected.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

// Wrapper class for type 'Function1<String, Unit>'
internal class ProgressStringForwarder(
    private val handler: WidgetEmptyStateClickHandler,
    private val mode: Int
) : (String) -> Unit {
    override operator fun invoke(value: String) {
        // Every mode, listed or not, forwards the string unchanged to the same handler.
        when (this.mode) {
            0 -> { this.handler.invoke(value) }
            1 -> { this.handler.invoke(value) }
            2 -> { this.handler.invoke(value) }
            3 -> { this.handler.invoke(value) }
            else -> { this.handler.invoke(value) }
        }
    }
}
