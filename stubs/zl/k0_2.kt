// kotlinx.coroutines' SharingStarted as the minifier left it (zl.k0_2.a(kind)): the start policy a shared
// state flow (stateIn) is built with. Kind 0 is SharingStarted.Eagerly, 1 Lazily, any other
// WhileSubscribed with the 5 s stop timeout the progress tab's flows keep through a configuration change.
package zl

import kotlinx.coroutines.flow.SharingStarted

object k0_2 {
    @JvmStatic
    fun a(kind: Int): SharingStarted = when (kind) {
        0 -> SharingStarted.Eagerly
        1 -> SharingStarted.Lazily
        else -> SharingStarted.WhileSubscribed(5_000)
    }
}
