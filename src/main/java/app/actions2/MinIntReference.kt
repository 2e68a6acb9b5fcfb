/*
 * Returns the smaller of two Number arguments after truncating each to Int, e.g. 7 and 2.5 give 2;
 * INSTANCE is a shared object.
 */
package app.actions2

class MinIntReference(arity: Int, name: String, signature: String, flags: Int, owner: Class<*>) :
    kotlin.jvm.internal.i_2(arity, name, signature, flags, owner), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = MinIntReference(2, "min", "min(II)I", 1, ek.a_2::class.java)
    }
}
