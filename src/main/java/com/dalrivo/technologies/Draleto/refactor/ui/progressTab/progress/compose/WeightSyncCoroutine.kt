package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import P0.*

/**
 * Coroutine body that suspends on the sheet state's f() only when [shouldAnimate] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun CoroutineScope.weightSyncCoroutine(
    shouldAnimate: Boolean,
    weightState: SheetState,
) {
    // When shouldAnimate is false, this returns at once and never touches weightState.
    if (shouldAnimate) {
        weightState.f()
    }
}
