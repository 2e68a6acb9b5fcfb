// Names the minifier left for Compose foundation's text context menu provider (package F0):
// androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider's renamed Q0 is
// position(destinationCoordinates), given packed as the compiled code reads it.
package F0

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.layout.LayoutCoordinates

/** TextContextMenuDataProvider.position(destinationCoordinates), packed */
fun TextContextMenuDataProvider.Q0(destinationCoordinates: LayoutCoordinates): Long =
    position(destinationCoordinates).packedValue
