package app.teams.listeners

import app.teams.adapter.ItemsAdapter
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A bottom sheet that edits a list of written items row by row (the steps of a recipe, for
 * example): its rows are shown by an ItemsAdapter, and each edit is written back into [steps] at
 * the row's position.
 */
abstract class ItemListener : BaseBottomSheet() {
    /** The adapter of the rows. */
    abstract val rvInstructions: ItemsAdapter

    /** The items as edited so far, one per row. */
    val steps = ArrayList<String>()

    /** The recipe whose steps the rows edit; each edit is written into its cooking steps. */
    abstract fun currentRecipe(): EditedRecipe
}

/** A recipe being written, as far as its steps editor sees it: its cooking steps in order. */
interface EditedRecipe {
    var cookingSteps: List<String>
}
