/*
 * Builds two pieces of list UI from one constructor, with mode choosing how target and value are
 * read. In mode 0, target is a MutableState<Dp> that sets the height of a full-width Spacer, and
 * value is its fill color. In any other mode, target is a click callback and value is a delay in
 * milliseconds during which repeat clicks are blocked.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProgressItemWrapper(
    private val target: Any,
    private val value: Long,
    private val mode: Int
) {
    @Composable
    operator fun invoke(receiver: Any): Any {
        // Mode and receiver type must agree, or the cast throws ClassCastException.
        return when (mode) {
            0 -> invoke(receiver as LazyItemScope)
            else -> invoke(receiver as Modifier)
        }
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        @Suppress("UNCHECKED_CAST")
        val height = (target as MutableState<Dp>).value
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(height)
                .background(Color(value.toULong()), RectangleShape)
        )
    }

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // enabled, the scope and the interaction source are remembered, so the lockout survives
        // recomposition at this call site.
        val enabled = remember { mutableStateOf(true) }
        val coroutineScope = rememberCoroutineScope()
        val interactionSource = remember { MutableInteractionSource() }
        @Suppress("UNCHECKED_CAST")
        val onClick = target as () -> Unit
        return modifier.then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    // Ignores further clicks until the delay has passed
                    if (enabled.value) {
                        enabled.value = false
                        onClick()
                        // With value 500, a click at 0 ms runs onClick, and later clicks are
                        // dropped until the launched delay ends about 500 ms later.
                        coroutineScope.launch {
                            delay(value)
                            enabled.value = true
                        }
                    }
                }
            )
        )
    }
}
