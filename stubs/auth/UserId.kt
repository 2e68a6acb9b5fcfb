// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package auth

/** The signed-in user the local queues belong to (Firestore's auth User). */
data class UserId(val uid: String)
