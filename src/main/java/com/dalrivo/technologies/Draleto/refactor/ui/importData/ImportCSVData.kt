package com.dalrivo.technologies.Draleto.refactor.ui.importData

import android.net.Uri
import java.time.LocalDate

/**
 * The data an import brings: the file (or Health Connect) it comes from, the days it covers,
 * whether it holds weights and body fat, the days that already hold check-ins, and the range the
 * user narrowed it to. The screens and jobs build and read it under several names; the secondary
 * constructors and the read-only aliases below give the same fields under those names.
 */
data class ImportCSVData(
    val uri: Uri = Uri.EMPTY,
    val fileName: String = "",
    /** First and last day with data. */
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    /** Number of days with data. */
    val count: Int = 0,
    val hasWeight: Boolean = false,
    val hasBodyFat: Boolean = false,
    val providerName: String? = null,
    /** Days with data that already hold a check-in. */
    val conflictDates: List<LocalDate> = emptyList(),
    /** The range the user chose; null keeps the file's own start or end. */
    val selectedStartDate: LocalDate? = null,
    val selectedEndDate: LocalDate? = null,
    /** Key of the uploaded file on the import service, null until it is uploaded. */
    val objectId: String? = null,
) {
    /** A file read by the app (CopyUriToCacheCoroutine and the Health Connect import). */
    constructor(
        uri: Uri,
        originalFileName: String,
        startDate: LocalDate?,
        endDate: LocalDate?,
        totalRows: Int,
        withWeight: Boolean,
        withBodyFat: Boolean,
        providerName: String?,
        conflictDates: List<LocalDate>,
    ) : this(uri, originalFileName, startDate, endDate, totalRows, withWeight, withBodyFat, providerName, conflictDates, null, null, null)

    /** A summary of Health Connect records (HealthConnectImportRepository). */
    constructor(
        startDate: LocalDate,
        endDate: LocalDate,
        totalDays: Int,
        hasWeight: Boolean,
        hasBodyFat: Boolean,
        conflictedDates: List<LocalDate>,
    ) : this(Uri.EMPTY, "", startDate, endDate, totalDays, hasWeight, hasBodyFat, null, conflictedDates, null, null, null)

    val originalFileName: String get() = fileName
    val defaultStartDate: LocalDate? get() = startDate
    val defaultEndDate: LocalDate? get() = endDate
    val totalRows: Int get() = count
    val totalDaysWithData: Int get() = count
    val withWeight: Boolean get() = hasWeight
    val haveWeights: Boolean get() = hasWeight
    val withBodyFat: Boolean get() = hasBodyFat
    val haveBodyFat: Boolean get() = hasBodyFat
    val conflictedDates: List<LocalDate> get() = conflictDates

    /** The start of the range to import: the user's choice, else the first day with data. */
    fun fetchRealStartDate(): LocalDate? = selectedStartDate ?: startDate

    /** The end of the range to import: the user's choice, else the last day with data. */
    fun fetchRealEndDate(): LocalDate? = selectedEndDate ?: endDate
}
