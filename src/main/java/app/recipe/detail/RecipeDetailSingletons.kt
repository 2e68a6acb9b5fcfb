package app.recipe.detail

import androidx.compose.runtime.Composer

/** The recipe detail's fixed composable parts (RecipeDetailContent). */
object RecipeDetailSingletons {
    /** The content of the shadow strip over the bottom overlay: the Surface draws only its shadow. */
    @JvmField
    val surfaceContent: Function2<Composer, Int, Unit> = { _, _ -> }
}
