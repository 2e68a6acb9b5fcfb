// Compose's MapDraggableAnchors (internal to material3) under the name the minifier left (Q0.e0_2): the
// anchors of a draggable sheet from a map of values to positions, as the modal sheet's anchor callback
// copied into app.draleto.callbacks.CallbackDispatcher (case 12) builds them; handed on to foundation's
// public DraggableAnchors builder.
package Q0

import androidx.compose.foundation.gestures.DraggableAnchors

/** DraggableAnchors { value at position } for each entry of [anchors]. */
fun <T : Any> e0_2(anchors: Map<T, Float>): DraggableAnchors<T> = DraggableAnchors {
    anchors.forEach { (value, position) -> value at position }
}
