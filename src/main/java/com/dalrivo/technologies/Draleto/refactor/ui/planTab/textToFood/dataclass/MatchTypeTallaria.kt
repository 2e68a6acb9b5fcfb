package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

/**
 * How a recognised text matched the food or recipe picked for it ([type] is the value the backend
 * sends): the food, its quantity and its serving all matched, only some of them, or none.
 */
enum class MatchTypeTallaria(val type: String) {
    MATCH_ALL("matchAll"),
    MATCH_QUANTITY("matchQuantity"),
    MATCH_SERVING("matchServing"),
    NO_MATCH("noMatch")
}
