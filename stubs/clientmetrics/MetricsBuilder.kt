// Datatransport's ClientMetrics.Builder in the shape the minifier left it (clientmetrics.MetricsBuilder,
// its parts as fields): the time window, the dropped events per log source, the storage metrics and the
// app namespace of one metrics upload.
package clientmetrics

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow

class MetricsBuilder {
    @JvmField var timeWindow: TimeWindow? = null
    @JvmField var sourceMetrics: MutableList<LogSourceMetrics> = ArrayList()
    @JvmField var globalMetrics: GlobalMetrics? = null
    @JvmField var appNamespace: String = ""

    fun build(): ClientMetrics {
        val builder = ClientMetrics.newBuilder()
            .setLogSourceMetricsList(sourceMetrics)
            .setAppNamespace(appNamespace)
        timeWindow?.let { builder.setWindow(it) }
        globalMetrics?.let { builder.setGlobalMetrics(it) }
        return builder.build()
    }
}
