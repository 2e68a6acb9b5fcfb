/*
 * Holds lower and upper bounds for calories, proteins, carbs and fats as signed Double values,
 * where lower bounds are negative and upper bounds positive. toMealLimitsModel copies these bounds
 * into MealLimitsModel. The companion object supplies constant calorie and macro offsets, plus
 * lookup functions that turn a macro distribution string into one bound for one macro. Each lookup
 * matches the string against AppStrings strategy values and uses a default for any other string.
 * mealLimitisFactory builds bounds for a meal type from the calorie constants and fixed macro
 * values, and throws Failure.InconsistentData for any type it does not list.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.meals

import app.locale.AppStrings
import constants.ExtraMealType
import constants.MealType
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealLimitsModel
import java.io.Serializable

data class MealLimits (
    val lowerLimitCalories: Double,
    val upperLimitCalories: Double,
    val lowerLimitProteins: Double,
    val upperLimitProteins: Double,
    val lowerLimitCarbs: Double,
    val upperLimitCarbs: Double,
    val lowerLimitFats: Double,
    val upperLimitFats: Double
): Serializable  {

    /**
     * The arguments are passed by position in MealLimitsModel's constructor order, and every value
     * is a Double, so reordering either class's parameters would silently swap bounds.
     */
    fun toMealLimitsModel() = MealLimitsModel(
        lowerLimitCalories,
        upperLimitCalories,
        lowerLimitProteins,
        upperLimitProteins,
        lowerLimitCarbs,
        upperLimitCarbs,
        lowerLimitFats,
        upperLimitFats
        )

    companion object {
        // The by-meal calorie bounds are symmetric at 0.25 on each side, and mealLimitisFactory
        // below reads only this pair.
        const val LOWER_LIMITS_CALORIES_BY_MEAL = -0.25
        const val UPPER_LIMITS_CALORIES_BY_MEAL = 0.25
        const val DAY_LOWER_LIMITS = -0.1
        const val DAY_UPPER_LIMITS = 0.1
        // Tier 2 widens tier 1 unevenly: the macro range goes from -0.4/0.4 to -0.55/0.7, so the
        // upper side grows more than the lower side.
        const val LOWER_LIMITS_MACROS_RECHANGES_TIER1_FOR_API_SEARCH = -0.4
        const val LOWER_LIMITS_MACROS_RECHANGES_TIER2_FOR_API_SERCH = -0.55
        const val UPPER_LIMITS_MACROS_RECHANGES_TIER1_FOR_API_SEARCH = 0.4
        const val UPPER_LIMITS_MACROS_RECHANGES_TIER2_FOR_API_SEARCH = 0.7
        // The calorie tiers stay symmetric, at ±0.20 for tier 1 and ±0.35 for tier 2.
        const val CALORIES_LOWER_TIER1_LIMITS_RECHANGE = -0.20
        const val CALORIES_UPPER_TIER1_LIMIT_RECHANGE = 0.20
        const val CALORIES_LOWER_TIER_TWO_LIMITS_RECHANGES = -0.35
        const val CALORIES_UPPER_TIER_TWO_LIMITS_RECHANGES = 0.35


        // when compares strings with equals, so the input must match an AppStrings value exactly,
        // and any other string falls to -0.5. Keto and low-carb return -100.0, far below the -0.25
        // of the other four strategies.
        fun fetchDayLowerLimitCarbs(macrosDistribution: String): Double{
            return when(macrosDistribution) {
                AppStrings.ketoStrategy -> -100.0
                AppStrings.lowCarbsStrategy -> -100.0
                AppStrings.lowFatsStrategy -> -0.25
                AppStrings.balanceStrategy -> -0.25
                AppStrings.highProteinStrategy -> -0.25
                AppStrings.recommendedStrategy -> -0.25
                else -> -0.5
            }
        }

        // Keto and low-carb allow 0.5 above, double the 0.25 of the other listed strategies, and
        // unknown strings also get 0.5.
        fun fetchDayUpperLimitCarbs(macrosDistribution: String): Double{
            return when(macrosDistribution) {
                AppStrings.ketoStrategy -> 0.5
                AppStrings.lowCarbsStrategy -> 0.5
                AppStrings.lowFatsStrategy -> 0.25
                AppStrings.balanceStrategy -> 0.25
                AppStrings.highProteinStrategy -> 0.25
                AppStrings.recommendedStrategy -> 0.25
                else -> 0.5
            }
        }

        // Balance, high-protein and recommended get the tighter -0.20, while keto, low-carb,
        // low-fat and unknown strings get -0.25.
        fun fetchDayLowerLimitProts(macrosDistribution: String): Double{
            return when(macrosDistribution) {
                AppStrings.ketoStrategy -> -0.25
                AppStrings.lowCarbsStrategy -> -0.25
                AppStrings.lowFatsStrategy -> -0.25
                AppStrings.balanceStrategy -> -0.20
                AppStrings.highProteinStrategy -> -0.20
                AppStrings.recommendedStrategy -> -0.20
                else -> -0.25
            }
        }

        // Only keto and low-carb are listed, so every other string, known or not, gets 0.25.
        fun fetchDayUpperLimitProts(macrosDistribution: String): Double{
            return when(macrosDistribution) {
                AppStrings.ketoStrategy -> 0.5
                AppStrings.lowCarbsStrategy -> 0.5
                else -> 0.25
            }
        }

        // The expression body infers a Double return. Low-fat allows -0.50 below but only 0.10
        // above in fetchUpperLimitFats.
        fun fetchLowerLimitFats(macrosDistribution: String) = when(macrosDistribution) {
            AppStrings.ketoStrategy -> -100.0
            AppStrings.lowCarbsStrategy -> -100.0
            AppStrings.lowFatsStrategy -> -0.50
            AppStrings.balanceStrategy -> -0.25
            AppStrings.highProteinStrategy -> -0.25
            AppStrings.recommendedStrategy -> -0.25
            else -> -0.5
        }

        // The explicit plus signs do not change the values, and unknown strings get 0.5, wider
        // than any listed strategy.
        fun fetchUpperLimitFats(macrosDistribution: String) = when(macrosDistribution) {
                AppStrings.ketoStrategy -> +0.25
                AppStrings.lowCarbsStrategy -> +0.25
                AppStrings.lowFatsStrategy -> +0.10
                AppStrings.balanceStrategy -> +0.25
                AppStrings.highProteinStrategy -> +0.25
                AppStrings.recommendedStrategy -> +0.25
                else -> +0.5
        }

        // All six listed types return the same bounds, calories ±0.25 and each macro ±0.5, so
        // changing one meal means editing only its own branch.
        fun mealLimitisFactory(mealType: Int): MealLimits {
            return when(mealType) {
                MealType.FIRST_MEAL -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL, UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                MealType.SECOND_MEAL -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL, UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                MealType.THIRD_MEAL -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL,UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                MealType.FOURTH_MEAL -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL,UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                MealType.FIFTH_MEAL -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL, UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                // Extra calories reuse the regular meals' calorie constants and ±0.5 macro bounds.
                ExtraMealType.EXTRA_CALORIES -> {
                    MealLimits(LOWER_LIMITS_CALORIES_BY_MEAL, UPPER_LIMITS_CALORIES_BY_MEAL,
                        -0.5, 0.5,
                        -0.5, 0.5,
                        -0.5, 0.5)
                }
                else -> {
                    // Any unlisted Int throws instead of returning default bounds, so callers must
                    // pass a listed type or handle Failure.InconsistentData.
                    throw Failure.InconsistentData()
                }
            }
        }
    }
}
