// Kotlin's collection helpers under the name the minifier left (Qj.u_2): m0 is addAll(collection,
// elements) for an array, as the copy of kotlin-reflect's ChainedMemberScope in jb/AppUtils calls it.
package Qj

object u_2 {
    /** CollectionsKt.addAll(collection, elements): true when the collection changed. */
    @JvmStatic
    fun <T> m0(collection: MutableCollection<in T>, elements: Array<out T>): Boolean =
        collection.addAll(elements)
}
