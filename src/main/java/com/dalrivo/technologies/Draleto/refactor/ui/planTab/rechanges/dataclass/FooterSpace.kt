package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

/**
 * The empty row closing the saved list (view type 3 of the adapter), so the last card can scroll
 * above the sheet's buttons. It stands for no stored item.
 */
class FooterSpace : RegularItemBookmark() {
    override val uniqueId: String? = null
}
