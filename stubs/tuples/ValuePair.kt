// Readable name the decompiled code gives to kotlin.Pair (package tuples).
package tuples

/** kotlin.Pair */
typealias ValuePair = Pair<Any?, Any?>
