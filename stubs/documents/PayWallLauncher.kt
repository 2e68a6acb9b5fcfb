// Firestore's FieldPath as the minifier left it (documents.PayWallLauncher): of(names) and the dotted path the
// document's field map is read by. Hands on to the Firestore stand-in's FieldPath.
package documents

import com.google.firebase.firestore.FieldPath

class PayWallLauncher(val fieldPath: FieldPath) {

    /** The path in dotted form. */
    val path: String get() = fieldPath.toString()

    companion object {
        @JvmStatic
        fun of(vararg fieldNames: String): PayWallLauncher = PayWallLauncher(FieldPath.of(*fieldNames))
    }
}
