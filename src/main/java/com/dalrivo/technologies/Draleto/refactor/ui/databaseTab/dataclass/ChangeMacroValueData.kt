package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import java.io.Serializable

/**
 * A macro value the user typed on a food or recipe detail: the value shown before
 * ([currentMacro]), the typed one ([newMacro]) and which nutrient it is ([tagMacro], "TAG_CALORIES",
 * "TAG_CARBS", ...). The item's number of servings is recomputed from it.
 */
data class ChangeMacroValueData(
    val currentMacro: Double,
    val newMacro: Double,
    val tagMacro: String
) : Serializable
