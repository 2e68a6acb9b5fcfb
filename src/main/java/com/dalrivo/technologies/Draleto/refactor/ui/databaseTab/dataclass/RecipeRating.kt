package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A recipe's rating as the rating service gives it: the average [score] of the reviews and how
 * many reviews there are ([count]; the recipe sheet shows the score from five reviews on).
 */
@Keep
data class RecipeRating(
    val score: Double,
    val count: Int? = null,
) : Serializable
