package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.runtime.Composer
import util.AppUtils

/**
 * The restart block of [AppUtils.storeHelpLinkText]: runs the text again in the same language. [kind]
 * tells apart the blocks the compiled code merged into one class.
 */
class TextRestart(
    private val language: String,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        AppUtils.storeHelpLinkText(language, composer, T0.t_2.K(changed or 1))
    }
}
