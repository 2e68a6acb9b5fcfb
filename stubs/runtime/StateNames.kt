// Readable names the decompiled Compose code of util/AppUtils.kt gives to runtime state types
// (package runtime): each is the real runtime type.
package runtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf

/** androidx.compose.runtime.State */
typealias StateValue<T> = State<T>

/** androidx.compose.runtime.SnapshotMutableIntStateImpl, seen through its public interface. */
typealias MutableIntStateImpl = MutableIntState

/** A new SnapshotMutableIntStateImpl holding value (mutableIntStateOf(value)). */
fun MutableIntStateImpl(value: Int): MutableIntState = mutableIntStateOf(value)
