package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Kept from shrinking and Serializable so it can be passed in an Intent or Bundle.
 * A report of a food carries the two photo URIs and the reported food's id; a capture of the scan
 * camera carries one photo URI and what the camera read and detected on it (CameraScanImageActivity).
 */
@Keep
data class ScanFoodReportedData(
    val nutritionalLabelUriString: String?,
    val packageLabelUriString: String?,
    val foodIdItemReported: String? = null,
    val frontPackageText: String? = null,
    val nutritionalLabelText: String? = null,
    val scanMode: String? = null,
    val wasFrontPackageDetected: Boolean = false,
    val wasNutritionalLabelDetected: Boolean = false,
    val wasStillImageFlowUsed: Boolean = false,
    val photoType: String? = null
) : Serializable
