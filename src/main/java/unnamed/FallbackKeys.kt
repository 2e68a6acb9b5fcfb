package unnamed

import java.util.UUID

/**
 * Keys for list rows whose item has no id of its own (a family member without a user id).
 */
object FallbackKeys {
    /** A fresh random key; [source] names what it stands in for. */
    @JvmStatic
    fun newKey(source: String): String = UUID.randomUUID().toString()
}
