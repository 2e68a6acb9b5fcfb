package app.helpers

import app.ui.actions2.SerializationUtils

/**
 * Copies of meal items handed to the detail sheets, so an edit made in a sheet doesn't change the
 * item the list shows until it is saved (SerializationUtils.deepCopy: the item read back from its
 * serialized form).
 */
object CopyHelpers {
    @JvmStatic
    fun <T : Any> deepCopy(value: T): T = SerializationUtils.deepCopy(value)
}
