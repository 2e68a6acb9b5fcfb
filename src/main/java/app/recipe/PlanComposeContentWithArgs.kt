/*
 * Feeds planChanges LiveData values, as a flow, into PlanComposeContent branch 0.
 */
package app.recipe

import androidx.lifecycle.asFlow

suspend fun RecipeDescriptionBottomSheet.planComposeContentWithArgs() {
    mPlanViewmodel.planChanges.asFlow().collect(PlanComposeContent(this, 0))
}
