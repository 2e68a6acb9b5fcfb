// Names the minifier left for androidx.savedstate types, as Kotlin callers use them.
package z5

/** androidx.savedstate.SavedStateRegistryOwner (z5.f_2). */
typealias f_2 = androidx.savedstate.SavedStateRegistryOwner
