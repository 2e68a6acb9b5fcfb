package app.recipe

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** Sets the recipe's picture address (null: none), as the sheet's badge events clear it on their copies. */
fun Recipe.setPictureUrl(url: String?) {
    pictureUrl = url
}
