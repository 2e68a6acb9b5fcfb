// A value mapping in the shape the minifier left it (mapping.ValueMapper): one value in, one out.
package mapping

interface ValueMapper {
    fun transform(input: Any?): Any
}
