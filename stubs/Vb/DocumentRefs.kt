// The document reference a decoded reference value becomes (Vb.DocumentRef, a name the minified code
// left for Firestore's DocumentReference constructor; the stand-in DocumentReference of
// stubs/com/google/firebase/firestore is made by its Firestore instance).
package Vb

import ac.DocumentKey
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

fun DocumentRef(key: DocumentKey, firestore: FirebaseFirestore): DocumentReference = firestore.document(key.path)
