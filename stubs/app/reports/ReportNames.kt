// Crashlytics' report enqueued to DataTransport (CrashlyticsReportWithSessionId) and the task that
// sends one, in the shape the minifier left them (package app.reports): a report has the id of its
// session and the file it was read from.
package app.reports

import com.google.android.gms.tasks.Task
import java.io.File

class CrashReportRecord(@JvmField val reportId: String, @JvmField val reportFile: File)

fun interface ReportCallable {
    fun call(): Task<*>
}
