// kotlin-reflect's DeserializedDescriptorResolver in the shape the minifier left it: builds the scope
// of one package part class file, or null when the file holds no Kotlin package part.
package app.deserialize

import app.packages.PackageFragment
import app.scopes.Scope

fun interface ClassDeserializer {
    fun createScope(fragment: PackageFragment, provider: Any?): Scope?
}
