// Firebase Crashlytics' worker executors in the shape the minifier left them (crashexec.WorkerSet):
// the background worker that user-metadata writes are submitted to.
package crashexec

import java.util.concurrent.ExecutorService

interface WorkerSet {
    val background: ExecutorService
}
