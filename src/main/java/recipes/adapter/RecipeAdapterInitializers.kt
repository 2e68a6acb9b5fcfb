package recipes.adapter

import app.ui.actions2.FoodSynonymReplacer

/**
 * The lazy values of a recipe-card RecipeListAdapter (viewType 0), computed on first use from its
 * user: kind 0 the energy unit shown after the calories ("kJ" or "kcal"), kind 1 whether calories
 * are shown in kJ (converted from kcal).
 */
class FragmentAdapterInitializer<T>(private val adapter: RecipeListAdapter, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> energyUnitLabel(adapter)
        else -> showsKilojoules(adapter)
    } as T
}

/**
 * The lazy values of a liked-recipes RecipeListAdapter (viewType 1): kinds 0 and 1 as
 * [FragmentAdapterInitializer], kind 2 the name formatter for the user's country and food database
 * language.
 */
class InteractorAdapterInitializer<T>(private val adapter: RecipeListAdapter, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> energyUnitLabel(adapter)
        1 -> showsKilojoules(adapter)
        else -> {
            val user = adapter.user
            if (user != null) FoodSynonymReplacer(adapter.context, user.country, user.databaseLanguage)
            else FoodSynonymReplacer(adapter.context)
        }
    } as T
}

/** "kJ" when the adapter's user counts energy in kilojoules, else "kcal". */
internal fun energyUnitLabel(adapter: RecipeListAdapter): String =
    adapter.user?.preferences?.kcalLabel ?: "kcal"

/** Whether the adapter's user counts energy in kilojoules. */
internal fun showsKilojoules(adapter: RecipeListAdapter): Boolean =
    adapter.user?.preferences?.metricPreferences?.isKj() ?: false
