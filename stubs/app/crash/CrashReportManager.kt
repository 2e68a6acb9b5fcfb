// Crashlytics' report uploader (the sender of stored reports to DataTransport) in the shape the
// minifier left it (app.crash.CrashReportManager): marks the owner of a send continuation. As
// TaskRunner kinds 11 and 12 use it: the user id waiting to be written ([pendingValue], an
// AtomicMarkableReference), the session metadata store and the session id.
package app.crash

interface CrashReportManager {
    val pendingValue: Any
    val store: Any
    val sessionId: Any
}
