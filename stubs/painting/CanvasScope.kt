// Readable names the decompiled code gives Compose UI's drawing types (package painting): the real
// DrawScope and the Stroke draw style.
package painting

typealias CanvasScope = androidx.compose.ui.graphics.drawscope.DrawScope

typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke

typealias LayerHost = androidx.compose.ui.graphics.drawscope.ContentDrawScope
