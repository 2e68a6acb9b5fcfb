package app.binding

/**
 * A pair of values that `LayoutBinding` hands back: the retry tag and error of a failed request,
 * or a parser with the stream keys it is to keep.
 */
class Observer3(
    val first: Any?,
    val second: Any?
)
