package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem

import androidx.annotation.Keep
import java.io.Serializable

/** The author of a recipe: the id of the user who wrote it (null for the app's own recipes) and their name. */
@Keep
data class RecipeAuthor(
    var authorUid: String? = null,
    var authorName: String? = null
) : Serializable
