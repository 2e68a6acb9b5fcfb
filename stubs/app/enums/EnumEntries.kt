// Kotlin's EnumEntries under the name the minified code left (app.enums.EnumEntries): the entries list
// of an enum class, for the files that use it without a type argument.
package app.enums

typealias EnumEntries = kotlin.enums.EnumEntries<*>
