package app.ui.compose2

import android.os.Bundle
import app.sync.DraletoEventLogger

/**
 * The analytics event of the progress chart's history opened full screen (DialogActionHandler's
 * Progress action): "progressChartViewHistory" with the chart's orientation ("linear" or "bar") and
 * its key, as DraletoEventLogger logs the chart's time-frame change.
 */
fun DraletoEventLogger.progressChartViewHistory(orientation: String, chart: String) {
    val bundle = Bundle()
    bundle.putString("orientation", orientation)
    bundle.putString("chart", chart)
    logEvent(bundle, "progressChartViewHistory")
}
