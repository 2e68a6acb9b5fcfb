// Crashlytics' session metadata store (package app.storage), as TaskRunner kinds 11 and 12 write to
// it: the user id of a session and its custom keys (internal or not).
package app.storage

interface SessionWriter {
    fun writeValue(sessionId: String, value: String?)
    fun writeKeys(sessionId: String, keys: Map<*, *>, internal: Boolean)
}
