// Firestore's DocumentReference under the minifier's name (Vb.l), as a user document's
// planSyncReference holds it.
package Vb

typealias l = com.google.firebase.firestore.DocumentReference
