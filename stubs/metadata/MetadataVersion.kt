// kotlin-reflect's JvmMetadataVersion (kotlin-reflect is not on the class path) under the readable name
// the decompiled code of util/AppUtils.kt gives it: the version of the Kotlin metadata a class carries.
package metadata

class MetadataVersion(vararg numbers: Int) {
    /** The version numbers, major first. */
    val numbers: IntArray = numbers

    override fun equals(other: Any?): Boolean = other is MetadataVersion && numbers.contentEquals(other.numbers)

    override fun hashCode(): Int = numbers.contentHashCode()

    override fun toString(): String = numbers.joinToString(".")
}
