package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable

/**
 * A dialog the plan screen is told to show (the main screen's dynamicDialogEvent): its texts in
 * Spanish and English (the user's language "ES" picks the Spanish ones), an optional image, and
 * what its action button does: [actionType] "open_paywall" opens the paywall tagged with [id],
 * and [actionButtonURL], when not empty, is a link the button opens.
 */
data class DynamicDialog(
    val id: String = "",
    val title_es: String = "",
    val title_en: String = "",
    val body_es: String = "",
    val body_en: String = "",
    val actionButtonText_es: String = "",
    val actionButtonText_en: String = "",
    val actionType: String = "",
    val actionButtonURL: String = "",
    val imageUrl: String? = null,
) : Serializable
