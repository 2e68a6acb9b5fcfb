/*
 * Collects the recipes view model's selection count into a RechangeUpdateCollector for the
 * fragment, suspending for as long as collection runs.
 */
package app.meal.suggestions

suspend fun FlowCollectingLambda (
    fragment: RechangeFragment,
) {
    fragment.recipesViewModel.selectionCount.collect(RechangeUpdateCollector(fragment, 1))
}
