package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/** One row of an exported meal: the item's name, its brand ("" for none) and its portion text. */
@Keep
data class MealItemExportExcel(
    val name: String,
    val brand: String,
    val portion: String
) : Serializable
