// Compose runtime's Recomposer (minified T0.B0_2 in its snapshot apply observer) as the decompiled
// observer reads it: c is its state lock, u its state flow, h the set of state objects invalidated
// since the last frame, B() derives its state and hands back the frame awaiter to resume (null: none).
// The library keeps these private, so they are read through reflection. In a package of its own so
// that the files importing T0.* (where B0_2 names other classes) don't pick the short names up.
package T0.recomposer

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

private fun Recomposer.privateField(name: String): Any? =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** stateLock */
val Recomposer.c: Any
    get() = privateField("stateLock")!!

/** _state */
@Suppress("UNCHECKED_CAST")
val Recomposer.u: MutableStateFlow<Recomposer.State>
    get() = privateField("_state") as MutableStateFlow<Recomposer.State>

/** snapshotInvalidations */
@Suppress("UNCHECKED_CAST")
val Recomposer.h: MutableScatterSet<Any?>
    get() = privateField("snapshotInvalidations") as MutableScatterSet<Any?>

/** deriveStateLocked(): call with [c] held. */
@Suppress("UNCHECKED_CAST")
fun Recomposer.B(): CancellableContinuation<Unit>? =
    Recomposer::class.java.getDeclaredMethod("deriveStateLocked").apply { isAccessible = true }
        .invoke(this) as CancellableContinuation<Unit>?
