package effects

import androidx.compose.runtime.MutableState

/**
 * What a screen's effect runs while it is in the composition (ComposeCallback kind 1): its work,
 * writing what it produces into the screen's state; cancelled when the effect leaves.
 */
fun interface EffectTarget {
    suspend fun run(state: MutableState<Any?>)
}
