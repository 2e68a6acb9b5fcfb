package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Kept from shrinking and Serializable so it can be passed in an Intent or Bundle.
 */
@Keep
data class ScanFoodReportedData(
    val nutritionalLabelUriString: String,
    val packageLabelUriString: String,
    val foodIdItemReported: String
) : Serializable
