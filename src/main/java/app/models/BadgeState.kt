package app.models

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

/** The states of the recipe sheet's badge flow (badges.BadgeStateStore.eventFlow, RecipeEventHandler kind 0). */
sealed class BadgeState {
    /** Nothing happening. */
    object Idle : BadgeState()

    /** A recipe was made: the sheet shows it and the badge reads "success". */
    data class Success(val recipe: Recipe) : BadgeState()

    /** The shown recipe was updated; the one before can be restored from the snackbar. */
    data class Updated(val recipe: Recipe?) : BadgeState()

    /** A failure; a [silent] one only ends the loading. */
    data class Error(val error: Throwable, val silent: Boolean = false) : BadgeState()

    /** A choice to make: with [recipeDownloaded], create a new recipe or update the one made. */
    data class Dialog(val recipeDownloaded: Boolean) : BadgeState()

    /** Loading started ([value] true) or ended. */
    data class Loading(val value: Boolean) : BadgeState()
}
