// A source of a size in dp the bottom sheet's DimensionProvider reads on every call (written from
// its caller: source.getSize() as a Float dp count).
package layout

/** Gives its current size, in dp. */
interface SizeSource {
    val size: Float
}
