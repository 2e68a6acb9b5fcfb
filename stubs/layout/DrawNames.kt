// Readable name the decompiled code gives Compose UI's content draw scope where it draws a node's
// content (package layout): the real ContentDrawScope.
package layout

typealias Disposable = androidx.compose.ui.graphics.drawscope.ContentDrawScope
