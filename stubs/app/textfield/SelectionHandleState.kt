// A selection handle's state as the decompiled selection code checks it (package app.textfield):
// the layout the handle is attached to, null until it is laid out.
package app.textfield

import androidx.compose.ui.layout.LayoutCoordinates

class SelectionHandleState {
    var layoutOwner: LayoutCoordinates? = null
}
