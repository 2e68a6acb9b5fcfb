// Coil's coil.size.Scale under the name the decompiled code imports it by (package app.image.size).
package app.image.size

typealias Scale = coil.size.Scale
