// Firebase Crashlytics' crash-time report sending in the shape the minifier left it (package Cb), as the
// copy of its settings continuation in app.core.MultiHandler uses it: the controller (FirestoreRecylerViewModel
// is the readable name the decompiler gave the object holding it), its report manager and workers, and
// the step that logs the app-exception events before sending. The library keeps these members private,
// so they are role types here; ReportController.processReports is a plain stand-in: the events it logs
// go to Firebase Analytics inside the library, so it only completes.
package Cb

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** The holder of the Crashlytics controller whose settings continuation runs at crash time. */
interface FirestoreRecylerViewModel {
    val controller: CrashSendingController
}

/** CrashlyticsController: the report manager and the workers the reports are sent on. */
interface CrashSendingController {
    val reportManager: CrashReportSender
    val workers: CrashWorkers
}

/** SessionReportingCoordinator.sendReports(executor, sessionId). */
interface CrashReportSender {
    fun sendReports(executor: Executor, sessionId: String?): Task<Void?>
}

/** CrashlyticsWorkers: the executor the reports go out on. */
interface CrashWorkers {
    val executor: Executor
}

object ReportController {
    /** logAnalyticsAppExceptionEvents: completes at once here (see the file's head). */
    @JvmStatic
    fun processReports(controller: CrashSendingController): Task<Void?> = Tasks.forResult(null)
}
