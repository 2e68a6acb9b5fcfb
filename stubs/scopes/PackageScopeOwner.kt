// Stand-in for kotlin-reflect's PackageFragmentDescriptor as a scope owner (kotlin-reflect is not on
// the class path): a package fragment and its package's fully qualified name.
package scopes

import descriptors.ScopeOwner

interface PackageScopeOwner : ScopeOwner {
    /** The package's fully qualified name (FqName). */
    val packageName: PackageFqName
}

/** A package's fully qualified name, as its dotted text ("kotlin.collections"). */
class PackageFqName(private val text: String) {
    fun asString(): String = text

    override fun toString(): String = text

    override fun equals(other: Any?): Boolean = other is PackageFqName && other.text == text

    override fun hashCode(): Int = text.hashCode()
}
