package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One fast of the data export (Fast.toExportDataExcel): start and end as "yyyy-MM-dd hh:mmam"
 * in local time and the length in seconds.
 */
@Keep
data class FastExportExcel(
    val startDate: String,
    val endDate: String,
    val duration: Double
) : Serializable
