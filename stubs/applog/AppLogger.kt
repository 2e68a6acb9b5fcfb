// Stand-in for Firestore's local persistence internals (Firestore isn't served here and its in-memory
// stand-in keeps no local store), under the readable names the decompiled dispatcher
// (app.dispatch.DispatchRunnable kinds 23 to 25) gives them.
package applog

/** The schema migration step that runs over the local database ([database] is a localstore.SqlDatabase). */
class AppLogger(@JvmField val database: Any)
