// Crashlytics' custom-keys writer (package app.loading), as TaskRunner kind 12 runs it: the pending
// write task (an AtomicReference), the keys marked for writing (an AtomicMarkableReference of the
// keys map holder), the session manager the keys go to, and whether these are internal keys.
package app.loading

interface TextLoader {
    val pendingTask: Any
    val markedEntries: Any
    val manager: Any
    val mode: Boolean
}
