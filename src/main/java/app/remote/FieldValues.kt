package app.remote

import com.google.firebase.firestore.FieldValue

/** Firestore's field markers under the names the quick-record screens use. */
object FieldValues {
    /** Removes the field from the document it is written to (FieldValue.delete()). */
    val DELETE: FieldValue
        get() = FieldValue.delete()
}
