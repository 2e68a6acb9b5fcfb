// The list holder under the package name ViewAction kind 10 gives it (app.list): app.lists.ListHolder
// of any element type.
package app.list

typealias ListHolder = app.lists.ListHolder<*>
