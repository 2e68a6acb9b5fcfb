// Plain stand-in for a registry the minifier left as v4.C_2: a(transformer) adds a transformer (support.HelpersKt's
// addTransformer). It keeps what it is given, in order.
package v4

class C_2 {
    /** The transformers added so far. */
    val transformers = ArrayList<a4.q_2>()

    fun a(transformer: a4.q_2) {
        transformers.add(transformer)
    }
}
