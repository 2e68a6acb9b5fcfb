/*
 * Calls state.f() only when enabled was true at construction. Otherwise it returns at once without
 * touching state.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import kotlinx.coroutines.CoroutineScope
import P0.*

class ConditionalScrollEffect(private val enabled: Boolean, private val state: P0.h3_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            state.f()
        }
    }
}
