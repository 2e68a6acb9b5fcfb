package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable

/**
 * Progress composables the minifier merged under q0_2. [n] is [CollapsibleHeader] in compiled form
 * (header text, expanded, top padding and bottom spacing in dp, toggle; composer, changed, defaults),
 * as ScreenContentLambda kind 16 calls it.
 */
object q0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun n(headerRes: Int, isExpanded: Boolean, padding: Int, translationHeight: Int, onToggle: () -> Unit,
          composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) {
            CollapsibleHeader(headerRes, isExpanded, padding.toFloat(), translationHeight.toFloat(), onToggle)
        }
}
