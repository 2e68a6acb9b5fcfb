package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

/**
 * Sets [content], a composable lambda in compiled form (b1.c_2, the minifier's
 * ComposableLambdaImpl, built once by the plan screen for its header, banner and footer), as this
 * view's content: the view's composition calls it with its composer, as compiled code does.
 */
internal fun ComposeView.setContent(content: b1.c_2) {
    setContent { content.invoke(currentComposer, 0) }
}
