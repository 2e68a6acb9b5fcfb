/*
 * Awaits sheetState.c(), then calls onDismiss; if c() throws, onDismiss is skipped, so the
 * callback never runs before c() finishes.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import kotlinx.coroutines.CoroutineScope
import P0.*

class AwaitAndRunCallback(private val sheetState: P0.h3_2, private val onDismiss: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.c()
        onDismiss()
    }
}
