package helpers

import app.ui.actions2.SerializationUtils
import java.io.Serializable

/**
 * Copies of records that are about to be changed while the old instance is still shown (a daily
 * record written into the loaded plan): a deep copy through serialization, so no list or meal is
 * shared with the original.
 */
object UpdateRecordHelper {

    @JvmStatic
    fun copy(record: Serializable): Any = SerializationUtils.deepCopy(record)
}
