// Stands in for the layout nodes Compose Foundation and Material 3 keep private behind
// Modifier.anchoredDraggable/draggableAnchors: a node that places its content at its
// AnchoredDraggableState's offset along its orientation (AnchoredOffsetNode) and the node that also
// computes the anchors (DraggableAnchorsNode). Only what their placement step reads is kept: the
// state (anchors, current and target value, offset) and the orientation.
package anchored

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

class AnchoredOffsetNode(
    var state: AnchoredDraggableState<Any?>,
    var orientation: Orientation,
) : Modifier.Node()

class DraggableAnchorsNode(
    var state: AnchoredDraggableState<Any?>,
    var orientation: Orientation,
) : Modifier.Node()
