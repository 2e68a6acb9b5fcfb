// Firestore's DocumentSnapshot as the minifier left it (documents.DataSnapshot), with the package-private
// members the payout decoder (ReferraPayouts) reads: the store it came from, the underlying document (null when
// it doesn't exist) and castTypedValue (castValue). Hands on to the Firestore stand-in's DocumentSnapshot.
package documents

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

class DataSnapshot(val snapshot: DocumentSnapshot) {

    /** The store the document was read from. */
    val firestore: FirebaseFirestore get() = snapshot.reference.firestore

    /** The stored document, or null when the snapshot holds none. */
    val document: Document? get() = if (snapshot.exists()) Document(snapshot.data ?: emptyMap()) else null

    /** A stored document's fields, by field name. */
    class Document(val data: Map<String, Any?>)

    companion object {
        /**
         * [value] as [type]: null stays null; a value of another type fails as Firestore's castTypedValue does
         * ("Field '<field>' is not a <type>").
         */
        @JvmStatic
        fun castValue(value: Any?, field: String, type: Class<*>): Any? {
            if (value == null) return null
            if (!type.isInstance(value)) {
                throw RuntimeException("Field '$field' is not a ${type.name}")
            }
            return value
        }
    }
}
