// Datatransport's Uploader (client-metrics part) and WorkInitializer in the shape the minifier left
// them (package scheduling): each holds the event store it works on; the initializer also holds the
// work scheduler through which pending events are scheduled again after a restart.
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

class MetricsUploader(@JvmField val store: Any)

class PendingWorkRestorer(@JvmField val store: Any, @JvmField val scheduler: WorkScheduler)
