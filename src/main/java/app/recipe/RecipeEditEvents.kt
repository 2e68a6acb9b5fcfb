package app.recipe

import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/**
 * Logs "recipeEditIngredient" when an ingredient's serving of [recipe] changes, in the form of
 * logRecipeAddIngredient: the recipe's name (its id only for catalog recipes), the ingredient, its
 * serving before ([oldFood]) and after ([newFood]), whether the user is premium and the recipe's
 * source.
 */
fun DraletoEventLogger.logRecipeEditIngredient(recipe: Recipe, oldFood: Food, newFood: Food, premium: Boolean, source: String) {
    try {
        val isCatalogRecipe = !recipe.isGeassRecipe && !recipe.isGeneratedByAI && !recipe.isCreatedByUser
        val bundle = Bundle()
        bundle.putString("name", recipe.name)
        if (isCatalogRecipe && recipe.objectId != null) bundle.putString("id", recipe.objectId)
        bundle.putString("ingredient", newFood.name)
        bundle.putString("previousServing", oldFood.generateNumberForMainPortion(false))
        bundle.putString("serving", newFood.generateNumberForMainPortion(false))
        bundle.putBoolean("premium", premium)
        bundle.putString("source", source)
        firebaseAnalytics().logEvent("recipeEditIngredient", bundle)
        Log.d("LogEvent", " ====== recipeEditIngredient ===== $bundle")
    } catch (e: Exception) {
        Log.e("LogEvent", "fail", e)
    }
}
