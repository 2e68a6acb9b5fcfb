package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.listeners.RegistryListener

/** The dispose side of an effect, by [kind]: 13 takes the listener [target] out of its registry again (DispatchLambda kind 7). */
class DisposeActions(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            13 -> (target as RegistryListener).let { it.registry?.unregister(it) }
        }
    }
}
