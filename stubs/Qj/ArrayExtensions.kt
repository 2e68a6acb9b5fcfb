// Kotlin's Array.toSet (kotlin.collections.ArraysKt) under the readable name the decompiled
// app.core.MultiHandler calls it by (package Qj, kotlin.collections as the minifier left it).
package Qj

object ArrayExtensions {
    @JvmStatic
    fun <T> toSet(array: Array<out T>): Set<T> = array.toSet()
}
