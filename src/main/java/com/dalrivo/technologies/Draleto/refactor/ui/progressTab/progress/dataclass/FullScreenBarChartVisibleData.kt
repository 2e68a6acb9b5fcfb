/*
 * Carries display strings for a full-screen bar chart's average and target range, plus a nullable
 * range status and a no-data flag.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import app.progressdata.RangeStatus

/**
 * A default instance starts in the fetching state, since isFetchingHistoryData defaults to true.
 */
data class FullScreenBarChartVisibleData(
    val typeAverage: String = "",
    val avgValue: String = "",
    val avgUnit: String = "",
    val isOnTrack: RangeStatus? = null,
    val minTarget: String = "",
    val maxTarget: String = "",
    val showNoDataYetError: Boolean = false,
    val isFetchingHistoryData: Boolean = true,
)
