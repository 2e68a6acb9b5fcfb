package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

/**
 * Clicks of the progress screens' compiled content: [kind] 3 is a button's click (ComposeScreenLambda
 * kind 4), which runs [action] only while the button is [enabled].
 */
class ProgressClickLambda(private val kind: Int, private val action: Any?, private val enabled: Boolean) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> if (enabled) (action as () -> Any?).invoke()
            else -> throw IllegalArgumentException("ProgressClickLambda: no action $kind")
        }
    }
}
