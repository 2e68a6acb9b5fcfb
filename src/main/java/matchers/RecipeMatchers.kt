package matchers

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Which saved recipes a list holds: kinds 17 and 25 match the favorites (recipes not created by
 * the user), kinds 16 and 22 the recipes the user created. Anything that is not a recipe never
 * matches.
 */
class RecipeMatchers(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        val recipe = item as? Recipe ?: return false
        return when (kind) {
            16, 22 -> recipe.isCreatedByUser
            else -> !recipe.isCreatedByUser
        }
    }
}
