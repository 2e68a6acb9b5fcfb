package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

/** A swap screen that confirms, with a message, that a saved swap was removed. */
interface RechangeSavedInteractor {
    fun showRemovedRechangeSaved()
}
