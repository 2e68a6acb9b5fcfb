// Name the minifier left for Compose runtime's Recomposer.State (T0.x0_2), whose Idle the snapshot
// apply observer compares the recomposer's state with.
package T0

/** androidx.compose.runtime.Recomposer.State */
typealias x0_2 = androidx.compose.runtime.Recomposer.State
