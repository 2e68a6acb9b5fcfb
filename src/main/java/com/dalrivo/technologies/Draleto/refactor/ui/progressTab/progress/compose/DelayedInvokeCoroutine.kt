package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import P0.*

/**
 * Coroutine body that suspends on the sheet state's c() and then runs [onDone].
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.delayedInvokeCoroutine(
    stateHolder: SheetState,
    onDone: () -> Unit,
) {
    // onDone runs only after c() returns. If c() throws, onDone is skipped.
    stateHolder.c()
    onDone()
}
