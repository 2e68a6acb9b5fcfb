// Compose's saveable state holder under the names the minifier left (d1.e_2 the holder, with d the
// saved states of the keys not shown and e the registries of the keys shown; d1.d_2 the effect of one
// key's provider). The library keeps the holder private, so here is its role: app.calendar.CaptureLambda
// kind 20 registers a key's registry (d1.j_2) while its content is shown, and d_2 saves that registry's
// state under the key when the content leaves.
package d1

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult

class e_2 {
    /** The saved state of each key whose content is not shown. */
    @JvmField
    val d: MutableMap<Any?, Bundle> = mutableMapOf()

    /** The registry of each key whose content is shown. */
    @JvmField
    val e: Registries = Registries()

    /** The registries by key: b whether a key has one, m sets a key's. */
    class Registries {
        private val map = mutableMapOf<Any?, j_2>()
        fun b(key: Any?): Boolean = map.containsKey(key)
        fun m(key: Any?, registry: j_2) {
            map[key] = registry
        }
        fun remove(key: Any?): j_2? = map.remove(key)
    }
}

/** When the content of [key] leaves, its registry's state is saved into the holder's saved states. */
class d_2(private val holder: e_2, private val key: Any?, private val registry: j_2, flags: Int) : DisposableEffectResult {
    override fun dispose() {
        if (holder.e.remove(key) === registry) {
            val state = Bundle()
            registry.e.b(state)
            holder.d[key] = state
        }
    }
}
