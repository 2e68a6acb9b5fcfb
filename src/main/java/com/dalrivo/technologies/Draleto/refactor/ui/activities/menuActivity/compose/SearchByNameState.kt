package com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.compose

/**
 * The food search's "search by name" prompt, offered when a scanned barcode found nothing: closed,
 * or open for that [Open.barcode] with the name typed so far ([Open.query]).
 */
sealed class SearchByNameState {
    object Closed : SearchByNameState()

    data class Open(val barcode: String, val query: String = "") : SearchByNameState()
}
