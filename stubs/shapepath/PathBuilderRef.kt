// Readable name the decompiled code gives to android.graphics.Path (package shapepath).
package shapepath

/** The path a shape's outline is appended to (UiHelpers.appendPath): android.graphics.Path. */
typealias PathBuilderRef = android.graphics.Path
