// Compose runtime's slot-table types under the names the minifier left (package T0), for the decompiled
// copy of the runtime's group removal (ComposableLambdaDispatcher kind 20): i_2 is
// ComposeNodeLifecycleCallback, I0_2 ReusableRememberObserverHolder, F0_2 RememberObserverHolder, N0
// SlotWriter; a scope's d() is RecomposeScopeImpl.release(). The runtime keeps most of them internal:
// reached with Kotlin's visibility check suppressed (internal members only, which work at run time).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
)

package T0

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SlotWriter

/** androidx.compose.runtime.ComposeNodeLifecycleCallback */
typealias i_2 = ComposeNodeLifecycleCallback

/** androidx.compose.runtime.ReusableRememberObserverHolder */
typealias I0_2 = ReusableRememberObserverHolder

/** androidx.compose.runtime.RememberObserverHolder */
typealias F0_2 = RememberObserverHolder

/** androidx.compose.runtime.SlotWriter */
typealias N0 = SlotWriter

/** RecomposeScopeImpl.release(): the scope is dropped with its group. */
fun ScopeUpdateScope.d() = (this as RecomposeScopeImpl).release()
