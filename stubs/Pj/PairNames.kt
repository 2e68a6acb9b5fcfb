// Names the minifier left for Kotlin's Pair (package Pj), for the Kotlin files that still use them:
// l is kotlin.Pair, whose renamed d is first and e second.
package Pj

/** kotlin.Pair */
typealias l = Pair<Any?, Any?>

/** Pair.first */
val Pair<*, *>.d: Any? get() = this.first

/** Pair.second */
val Pair<*, *>.e: Any? get() = this.second
