// Firebase Crashlytics' CrashlyticsCore and CrashlyticsController in the shape the minifier left them
// (package crashcore), as ActionTask kinds 2 to 4 use them; the library keeps these members private.
// The core holds its controller; the controller holds the user metadata (the user id waiting to be
// written, as an AtomicMarkableReference, and the executors that write it), the uncaught-exception
// handler (whether it is handling a crash), the open session's id and the writer of session events.
package crashcore

import crashmodel.EventMetadata
import java.util.concurrent.atomic.AtomicBoolean

/** A controller that sets a named flag. */
interface CrashReportController {
    fun applyFlag(key: String, value: Boolean)
}

interface CrashReportCore {
    val controller: CrashController
}

interface CrashController {
    val metadata: UserMetadataStore
    val crashHandler: CrashHandlerState?
    val sessionWriter: SessionEventWriter

    fun getCurrentSessionId(): String?
}

/** The user id to write ([markedValue], an AtomicMarkableReference) and the executors ([executors]). */
interface UserMetadataStore {
    val markedValue: Any
    val executors: Any
}

/** The uncaught-exception handler: whether it is handling a crash. */
interface CrashHandlerState {
    val handling: AtomicBoolean
}

/** Writes one event (error, thread, type, metadata, fatal or not) into the session's report. */
interface SessionEventWriter {
    fun persistEvent(error: Throwable, thread: Thread, type: String, metadata: EventMetadata, fatal: Boolean)
}
