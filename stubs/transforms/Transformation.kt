// Datatransport's Transformer (payload to bytes, and the like) in the shape the minifier left it
// (transforms.Transformation).
package transforms

interface Transformation {
    fun transform(input: Any?): Any
}
