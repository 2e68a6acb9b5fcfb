/*
 * Bundles a reference date with the list of chart entries kept alongside it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import app.chart.ChartEntry
import java.time.LocalDate

data class FullScreenHistoryHelperData(
    val referenceMonthYearDate: LocalDate,
    val data: List<ChartEntry>
)
