package com.dalrivo.technologies.Draleto.refactor.ui.importData

import app.locale.ImportSource

/**
 * What the import screens show about the chosen source app. The fields are in the order
 * SelectAppJob passes them (only the app and its logo; everything else starts at its default).
 * Several screens read the same state under other names; those are the read-only aliases below.
 */
data class ImportUiData @JvmOverloads constructor(
    /** The source app's key ("healthConnect", "myFitnessPal", ...), empty when none is chosen. */
    val selectedApp: String = "",
    /** Logo drawable of the chosen source, null for an unknown one. */
    val logoRes: Int? = null,
    /** Weights are to be imported (off clears the chosen weight unit). */
    val enabled: Boolean = false,
    /** Body measures are to be imported. */
    val flag: Boolean = false,
    /** Data is being fetched from Health Connect or the import is being uploaded. */
    val isLoading: Boolean = false,
    /** Health Connect answered without any weight or body-fat record. */
    val hasNoData: Boolean = false,
    /** The chosen CSV file is being read. */
    val isValidating: Boolean = false,
    /** Unit of the imported weights ("kg" or "lb"), null until the user picks one. */
    val selectedWeightUnit: String? = null,
    /** Which calendar is open: "startDate", "endDate", or null/empty for none. */
    val uiString: String? = null,
    /** The chosen CSV file could not be read. */
    val isError: Boolean = false,
    /** Some days of the chosen range already hold check-ins. */
    val showConflictDatesAlert: Boolean = false,
    /** The CSV file is being uploaded. */
    val isUploading: Boolean = false,
) {
    val canImportWeights: Boolean get() = enabled
    val canImportBodyMeasures: Boolean get() = flag
    val calendarVisibleType: String? get() = uiString
    val isFetchingDataFromHealthConnect: Boolean get() = isLoading && selectedApp == ImportSource.HEALTH_CONNECT.packageName
    val showDataEmptyErrorHealthConnect: Boolean get() = hasNoData
    val csvIsUploadingData: Boolean get() = isUploading || isLoading
    val csvShowUploadError: Boolean get() = isError

    /** Name of the chosen source app as a string resource, null for an unknown one. */
    val appNameRes: Int? get() = ImportSource.find(selectedApp)?.nameRes
}
