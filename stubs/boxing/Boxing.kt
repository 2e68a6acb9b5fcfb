// Kotlin's coroutine boxing helper (kotlin.coroutines.jvm.internal.Boxing, internal to the standard
// library) under the name the minifier left (boxing.Boxing): a primitive as its boxed object.
package boxing

object Boxing {
    /** boxFloat: [value] as a java.lang.Float. */
    @JvmStatic
    fun box(value: Float): Any = java.lang.Float.valueOf(value)
}
