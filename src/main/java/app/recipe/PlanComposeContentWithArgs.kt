package app.recipe

suspend fun RecipeDescriptionBottomSheet.planComposeContentWithArgs() {
    // Suspends for as long as planChanges keeps emitting. Branch 0 handles each value.
    mPlanViewmodel.planChanges.collect(PlanComposeContent(this, 0))
}
