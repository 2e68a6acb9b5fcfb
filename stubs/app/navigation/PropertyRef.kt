// Kotlin's KProperty1 under the name the minified code left (app.navigation.PropertyRef): a property
// of one receiver, as a property reference yields it.
package app.navigation

typealias PropertyRef = kotlin.reflect.KProperty1<*, *>
