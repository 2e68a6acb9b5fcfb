package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

/**
 * A promotion banner of the food database tab (Tallaria voice, Geass, free trial, premium):
 * [type] names it for analytics, the ids are its texts and icon, [action] runs on a tap.
 */
data class DatabaseBannerDraleto(
    val type: String,
    val titleId: Int,
    val subtitleId: Int,
    val iconResId: Int,
    val action: () -> Any
) {
    /** What a tap on the banner does. */
    val onClickBanner: () -> Any get() = action
}
