// Crashlytics' report uploader (the sender of stored reports to DataTransport) in the shape the
// minifier left it (app.crash.CrashReportManager): marks the owner of a send continuation.
package app.crash

interface CrashReportManager
