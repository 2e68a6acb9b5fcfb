// Readable name the decompiled code gives Coil's image painter state (package imageload): the real
// AsyncImagePainter.State.
package imageload

typealias ImageState = coil.compose.AsyncImagePainter.State
