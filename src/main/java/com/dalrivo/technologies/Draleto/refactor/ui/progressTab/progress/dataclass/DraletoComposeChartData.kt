/*
 * Holds preformatted strings a chart view shows: main and secondary values with metrics, legend
 * texts, an optional date and difference, and a no-data flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

@Keep
data class DraletoComposeChartData(
    val mainValue: String = "",
    val mainMetric: String = "",
    val secondaryValue: String = "",
    val secondaryMetric: String = "",
    val chartLegendText: String = "",
    val secondaryChartLegendText: String = "",
    val localDateToShow: String? = null,
    val differenceValue: String? = null,
    val showNoDataYetError: Boolean = false,
)
