// kotlin-reflect's Java annotation arguments in the shape the minifier left them (package
// app.arguments): an enum entry argument (its entry's name) and an array argument (its elements).
package app.arguments

class EnumEntry(val name: String)

class EnumArgument(val value: EnumEntry)

class ArrayArgument(private val items: List<Any?>) {
    fun elements(): List<Any?> = items
}
