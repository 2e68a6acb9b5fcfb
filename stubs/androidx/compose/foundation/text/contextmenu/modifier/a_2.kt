// Compose foundation's TextContextMenuToolbarHandlerModifierKt (a file facade Kotlin can't name) under
// the name the minifier left (a_2), for app.observers.ActionDispatcher kind 16: d is
// translateRootToDestination, handed on to the library's own function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text.contextmenu.modifier

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

object a_2 {
    /** translateRootToDestination(rect, rootCoordinates, destinationCoordinates) */
    @JvmStatic
    fun d(rect: Rect, rootCoordinates: LayoutCoordinates, destinationCoordinates: LayoutCoordinates): Rect =
        translateRootToDestination(rect, rootCoordinates, destinationCoordinates)
}
