package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import P0.*

/**
 * Coroutine body that suspends on the sheet state's c() and then runs [onFinished].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.delayedCallbackCoroutine(
    scrollState: SheetState,
    onFinished: () -> Unit,
) {
    // onFinished runs only after c() returns. If c() throws, onFinished is skipped.
    scrollState.c()
    onFinished()
}
