package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import com.dalrivo.technologies.Draleto.refactor.data.local.models.UnlockedRecipeModel
import java.io.Serializable

data class UnlockedRecipe(
    val uid: String,
    var unlockedRecipesIds: List<String>, // this property contains all the recipes that the user has unlocked
    val userID: String // this property represents the id of the user who has unlocked the recipes
) : Serializable {
    /**
     * This is a linear scan and matches exact IDs only; an empty list means no recipe is unlocked.
     */
    fun isRecipeUnlocked(recipeID: String): Boolean {
        return unlockedRecipesIds.contains(recipeID)
    }

    /**
     * This copies each field one to one into the storage model.
     */
    fun toModel(): UnlockedRecipeModel {
        return UnlockedRecipeModel(
            uid = uid,
            unlockedRecipesIds = unlockedRecipesIds,
            userID = userID
        )
    }
}
