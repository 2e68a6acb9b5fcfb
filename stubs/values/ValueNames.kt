// A factory of held values in the shape the minifier left it (package values): one input in, a
// holder of the value made from it out.
package values

class ValueHolder(@JvmField val value: Any?)

fun interface ValueFactory : (Any?) -> Any? {
    fun create(input: Any?): ValueHolder

    override fun invoke(input: Any?): Any? = create(input)
}
