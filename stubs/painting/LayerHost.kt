// Readable name the decompiled code gives Compose UI's content draw scope (package painting), as
// layout.Disposable: the real ContentDrawScope.
package painting

typealias LayerHost = androidx.compose.ui.graphics.drawscope.ContentDrawScope
