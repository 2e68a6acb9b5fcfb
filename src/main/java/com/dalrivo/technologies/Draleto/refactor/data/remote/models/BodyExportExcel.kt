package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * One day of the body export (WeightModel.fetchBodysExportDataExcel): the weight and body measures
 * checked in on that day. [realDate] is the start of the day, [date] the same day as the row shows it.
 */
@Keep
data class BodyExportExcel(
    val realDate: Date,
    val date: String,
    val currentWeight: Double?,
    val bodyFat: Double?,
    val bodyFatWeight: Double?,
    val l: Double?,
    val waist: Double?,
    val neck: Double?,
    val hip: Double?,
    val bicep: Double?,
    val thigh: Double?,
    val chest: Double?,
    val images: String?
) : Serializable
