/*
 * Holds one fast: its planned start and end, its actual finish, an elapsed duration in seconds, a
 * status and an entry type. It turns that data into hours, display text, an export row and a
 * storage model. The two export-format properties feed toExportDataExcel, and toModel copies every
 * field across unchanged. A null duration counts as zero in the hour helpers and the export, and
 * shows as "N/A" in toString.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass

import androidx.annotation.Keep

import com.dalrivo.technologies.Draleto.refactor.data.local.models.fast.FastModel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.FastExportExcel

import dates.toLocalDate

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Locale

import units.UnitConverter

/**
 * Keep stops code shrinking from removing or renaming the class. Serializable lets a Fast go
 * through Java serialization.
 */
@Keep
data class Fast(
    val uid: String,
    var startDateUTC: Date,
    var endDateUTC: Date,
    var finishDateUTC: Date?,
    var duration: Double?,
    var status: String,
    var entryType: String?
) : Serializable {

    @Suppress("unused")
    fun fetchObjectiveHours(): Double {
        // Planned length from the two planned dates only. A 16-hour window spans 57,600,000 ms,
        // and 57,600,000 / 1000 / 60 / 60 = 16.0.
        return (this.endDateUTC.time - this.startDateUTC.time) / 1000.0 / 60.0 / 60.0
    }
    fun fetchTotalHours(): Double {
        // The duration is read as seconds, so 5400 gives 1.5.
        val d = duration ?: return 0.0
        return d / 60.0 / 60.0
    }

    fun fethHoursAndMinutes(): Pair<Int, Int> {
        // The split into hours and minutes is left to UnitConverter, and the first two values of
        // its result are returned.
        val d = duration ?: return Pair(0, 0)
        val t = UnitConverter.calculateSecondsToHoursAndMinutes(d)
        return Pair(t.first, t.second)
    }

    val endDateExportDataExcelFormat:String get()  {
        // An unfinished fast falls back to the current time, which does not go through
        // toLocalDate.
        val calendar = Calendar.getInstance()
        calendar.time= finishDateUTC?.toLocalDate() ?: Date()
        val day = calendar.get(Calendar.DATE).toString().padStart(2,'0')
        val month = (calendar.get(Calendar.MONTH)+1).toString().padStart(2,'0')
        val year = calendar.get(Calendar.YEAR)
        // Calendar.HOUR runs 0 to 11, so 0 is shown as 12: 00:05 becomes 12:05am and 13:07 becomes
        // 01:07pm.
        val hour = calendar.get(Calendar.HOUR).let {if (it==0) 12 else it}.toString().padStart(2,'0')
        val minute = calendar.get(Calendar.MINUTE).toString().padStart(2,'0')
        val amOrPm = if (calendar.get(Calendar.AM_PM)==0) "am" else "pm"
        return "$year-$month-$day $hour:$minute$amOrPm"
    }

    val startDateExportDataExcelFormat:String get() {
        val calendar = Calendar.getInstance()
        // Same layout as the end format, but built from the planned start, which cannot be null.
        calendar.time= startDateUTC.toLocalDate()
        val day = calendar.get(Calendar.DATE).toString().padStart(2,'0')
        val month = (calendar.get(Calendar.MONTH)+1).toString().padStart(2,'0')
        val year = calendar.get(Calendar.YEAR)
        val hour = calendar.get(Calendar.HOUR).let {if (it==0) 12 else it}.toString().padStart(2,'0')
        val minute = calendar.get(Calendar.MINUTE).toString().padStart(2,'0')
        val amOrPm = if (calendar.get(Calendar.AM_PM)==0) "am" else "pm"
        return "$year-$month-$day $hour:$minute$amOrPm"
    }

    fun toExportDataExcel() : FastExportExcel {
        return FastExportExcel(
            startDateExportDataExcelFormat,
            endDateExportDataExcelFormat,
            duration ?: 0.0
        )
    }

    fun toModel(): FastModel {
        return FastModel(
            uid = this.uid,
            startDateUTC = this.startDateUTC,
            endDateUTC = this.endDateUTC,
            finishDateUTC = this.finishDateUTC,
            duration = this.duration,
            status = this.status,
            entryType = this.entryType
        )
    }

    override fun toString(): String {
        val startResume = this.startDateUTC.toLocalDate()
        val endResume = this.endDateUTC.toLocalDate()
        val finishResume = this.finishDateUTC?.toLocalDate()
        val durationResume = this.duration?.let { formatDuration(it) } ?: "N/A"
        // trimMargin strips each line up to and including its leading bar. A missing finish prints
        // as null.
        return """
            |Fast(
            |  uid='${this.uid}',
            |  startDateUTC=$startResume,
            |  endDateUTC=$endResume,
            |  finishDateUTC=$finishResume,
            |  duration=$durationResume,
            |  status='${this.status}',
            |  entryType='${this.entryType}'
            |)
        """.trimMargin()
    }

    companion object {
        // Readable form of a duration given in seconds, or null when it cannot be formatted
        fun formatDuration(seconds: Double): String? {
            // Locale.US keeps a dot as the decimal separator whatever the device language, so
            // 90.26 becomes "90.3".
            return String.format(Locale.US, "%.1f", seconds)
        }
    }
}
