package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass

import androidx.annotation.Keep

import app.progressdata.RangeStatus

/**
 * UI model that stores an average value along with its evaluated range status.
 *
 * @property avg Average value.
 * @property isOnTrack Evaluated range status of [avg].
 */
@Keep
data class ProgressTrackerWidgetAvgData(
    val avg: Double = 0.0,
    val isOnTrack: RangeStatus? = null
)
