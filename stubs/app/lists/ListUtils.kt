// Kotlin's listOf (kotlin.collections.CollectionsKt) under the name the decompiled
// app.compat.TypefaceMealHelper calls it by.
package app.lists

object ListUtils {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
}
