package unnamed

import java.util.UUID

/** New ids for the records the app creates. */
object IdHelper {
    /**
     * A new random id (a UUID's text). [checkMessage] is the message the compiled call site gives
     * for the id's null check; an id is never null.
     */
    @JvmStatic
    fun generateId(checkMessage: String): String = UUID.randomUUID().toString()
}
