// Firebase Crashlytics' metadata model under the names the minifier left (package crashmodel): the
// event metadata of a non-fatal event (newer Crashlytics' EventMetadata), a writer of keyed entry
// lists, and the string sanitizer of KeysMap (package-private in the library, so written here).
package crashmodel

/** The session an event belongs to, its time in seconds and its custom keys. */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<*, *> = emptyMap<Any?, Any?>()
)

/** Writes a list of entries under a key. */
interface EntryWriter {
    fun write(key: String, entries: List<Any?>)
}

object StringTrimmer {
    /** KeysMap.sanitizeString: [value] trimmed and cut to [maxLength] characters (null stays null). */
    @JvmStatic
    fun trim(maxLength: Int, value: String?): String? {
        if (value == null) return null
        val trimmed = value.trim()
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}
