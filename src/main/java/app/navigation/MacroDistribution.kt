package app.navigation

import android.content.Context
import plannergoals.getPlannerCategoryGoal

/**
 * The least number of foods of planner [category] a meal needs under the macros distribution
 * [macrosDistributionType], and the category's name ([getPlannerCategoryGoal]).
 */
fun Context.resolveMacroDistribution(macrosDistributionType: String?, category: Int): Pair<Int, String> =
    getPlannerCategoryGoal(this, macrosDistributionType, category)
