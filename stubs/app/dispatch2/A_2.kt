// Compose runtime's StateObjectImpl (internal to the library) under the name the minifier left
// (app.dispatch2.A_2): the base of the app's own snapshot state objects, whose d(reader) says whether a
// kind of reader (1 composition, 2 snapshot-state observer, 4 snapshot flow) read the object. The
// runtime records those reads only for its own objects, so an app object counts as read by every
// reader: the apply observers copied into the app then skip none of its changes.
package app.dispatch2

abstract class A_2 {
    fun d(reader: Int): Boolean = reader != 0
}
