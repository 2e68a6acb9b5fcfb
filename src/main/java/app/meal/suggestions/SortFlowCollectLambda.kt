/*
 * Hands each foodQuery value to a RechangeUpdateCollector built with 2.
 */
package app.meal.suggestions

internal suspend fun RechangeFragment.collectSortFlow() {
    val channel = this.recipesViewModel.foodQuery
    channel.collect(RechangeUpdateCollector(this, 2))
}
