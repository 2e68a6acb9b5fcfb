package mealplan

import app.analytics.flags.UserSession
import recipes.adapter.RecipeListAdapter

/**
 * The lazy values of the week calendar's RecipeListAdapter (viewType 2), which has no user of its
 * own: kind 10 the energy unit of the signed-in user ("kJ" or "kcal").
 */
class PlanAdapterInitializer<T>(private val adapter: RecipeListAdapter, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = ((adapter.user ?: UserSession.currentUser)?.preferences?.kcalLabel ?: "kcal") as T
}
