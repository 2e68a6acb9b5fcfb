// Plain stand-ins for two library types the minifier left in a4 beside media3's Label (s_2): p_2 a source and q_2
// the transformer made from one, as support.HelpersKt.addTransformer builds it (a4.q_2(source)) for a v4.C_2
// registry. Nothing reads a member of either.
package a4

interface p_2

/** The transformer made from [source]. */
class q_2(val source: p_2)
