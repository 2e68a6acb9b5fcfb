// Readable name the decompiled code gives Compose UI's LayoutCoordinates (package coords): the
// real class. Its compiled-form members (packed offsets and sizes) are extensions of the callers'.
package coords

typealias Coordinates = androidx.compose.ui.layout.LayoutCoordinates
