// Compose's bring-into-view responder as ViewAction kind 19 runs it (package app.relocation): the
// rectangle to show in the child's coordinates, moved by the scroll parent's relocation offset.
package app.relocation

import app.layoutholder.LayoutCoordinatesHolder
import app.layoutinfo.FetchExpirationDateContinuation

interface ResponderNode {
    val scrollNode: ScrollNode

    companion object {
        /** The rectangle [bounds] asks for, in [coordinates] of [node]; null when there is none. */
        @JvmStatic
        fun localRectOf(node: ResponderNode, bounds: FetchExpirationDateContinuation, coordinates: LayoutCoordinatesHolder): RelocationRect? =
            node.localRect(bounds, coordinates)
    }

    fun localRect(bounds: FetchExpirationDateContinuation, coordinates: LayoutCoordinatesHolder): RelocationRect?
}

/** The scroll parent: its viewport size (packed) and the offset that brings a rectangle into it. */
interface ScrollNode {
    val viewportSize: Long
    fun relocationOffset(viewportSize: Long, rect: RelocationRect): Long
}

/** A rectangle moved by a packed offset. */
interface RelocationRect {
    fun translate(offset: Long): RelocationRect
}
