// A node kept in a Compose vector of observers that are brought up to date in order (package
// app.layout); the library's type is internal, so this is its shape as the decompiled code calls it.
package app.layout

fun interface NodeObserver {
    /** Reads the observed state again. */
    fun update()
}
