/*
 * Models one meal of a daily record: its macro targets, four item lists (foods, recipes, quick
 * items and planner foods), and the display and scheduling fields saved with it. Totals and
 * remaining amounts are recomputed from those lists on every read. The validators express a total
 * as a relative change against a target, or against what is still missing, and throw a Failure
 * when it leaves its band, so callers can reject a candidate meal or recipe. The daily-limit
 * filters read every meal of mCurrentDailyRecord, so that field must be set before
 * filterByDailyLimits or getFetchAllFoodsOfAllMeals runs. The companion creates meals for meal
 * type ids 0 to 4 by splitting the day's targets into portions, and checks a whole day's meals
 * against the day's targets.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import android.content.Context
import android.util.Log
import app.analytics.flags.MealExchangeHelper as PlannerManagerParameter
import app.analytics.flags.UserSession
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.RepetitiveMealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealLimits
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.RepetitiveMeals
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.fetchPreparationTime
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isImperialMassVolume
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isKj
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.ComplementaryMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidAfternoon
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.complementaryMeal.MidMorning
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MealExportExcel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MealItemExportExcel
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MealRequestMusashiParams
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MealSolverRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealToMigrate
import dates.toStartOfDay
import helpers.TextRefactor
import app.ui.actions2.SerializationUtils.deepCopy
import mealutils.allMealItems
import units.convertToKilojoules
import units.convertToMetricVolume
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Random
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * Each list parameter is stored as given, not copied, so a caller that keeps a list it passed in
 * sees every add and remove done here, and every total reads those same lists. mealTypeModel.id
 * decides which subclass fetchClone builds and which string the meal-type properties return.
 * mealLimitsModel supplies the relative bands that the per-meal validators use.
 */
open class Meal(
    open val uid: Int,
    open var dailyRecordID: String,
    open var targetCalories : Double,
    open var targetProteins : Double,
    open var targetCarbs : Double,
    open var targetFats : Double,
    open var registrationDateUTC : Date,
    open val caloriesAccuracy : Double,
    open val mealLimitsModel : MealLimits,
    open val mealTypeModel : MealType,
    open var foods : ArrayList<Food>,
    open var recipes : ArrayList<Recipe>,
    open val quickItems : ArrayList<QuickItem>,
    open val plannerFoods : ArrayList<PlannerFood>,
    open var repetitiveMeals : RepetitiveMeals?,
    open var draftItems : List<String>?,
    open var plannerSuggestionTypeGenerated : String? = null,
    open var pictureURL : String?,
    open var cardRotation :Float,
    open var cardScale: Float,
    open var cardOffsetX : Float ,
    open var cardOffsetY : Float,
    open var pictureUri : String?,
    open var didDismissCopyView: Boolean,
    open var order : Int?
) : Serializable, MealFunctions {

    /**
     * Day record whose meals getFetchAllFoodsOfAllMeals reads. It must be set before any
     * daily-limit filter runs, because that read uses !! and throws NullPointerException while
     * this is null.
     */
    var mCurrentDailyRecord : DailyRecord? = null
    /**
     * User whose selected meal types lastMealIsLunch reads; lastMealIsLunch throws while this is
     * null.
     */
    var mUser: User? = null
    /**
     * Foods chosen by the user, which fetchSelectedFruits, fetchSelectedBeverages and
     * fetchSelectedSaldas filter by macroType. It starts empty, so includeFruits and
     * includeBeverage return false until it is filled.
     */
    var mPlannerFoodsSelectedByUser: ArrayList<PlannerFood> = arrayListOf()
    var mealItems : ArrayList<MealItem> = arrayListOf()

    /**
     * The meal's code the meal screen is opened with (the plan builder's header hands it on under
     * Keys.DRALETO_CODE); no writer in the tree sets it yet, so it stays null.
     */
    var draletoCode: String? = null

    /**
     * Maps the meal type's Spanish name to the tag used for the recipe service. The match is exact
     * and case-sensitive, and any other name throws Failure.InconsistentData on read.
     */
    val fetchMealTagToRecipeService  : String
        @Throws(Failure.InconsistentData::class)
        get() {
            return when (mealTypeModel.name) {
                "Desayuno" -> "breakfast"
                "Media Ma\u00f1ana" -> "midmorning"
                "Almuerzo" -> "lunch"
                "Media Tarde" -> "midAfternoon"
                "Cena" -> "dinner"
                else -> throw (Failure.InconsistentData())
            }
        }

    /**
     * Recipe ingredients come first, then the meal's own foods; planner foods and quick items are
     * left out. A new list is built on each read, so adding to or removing from it does not change
     * the meal.
     */
    val fetchOnlyFoods : ArrayList<Food>
        get() {
            val foods = arrayListOf<Food>()
            val foodsFromRecipes = arrayListOf<Food>()
            this.recipes.forEach { foodsFromRecipes.addAll(it.foods) }
            foods.addAll(foodsFromRecipes)
            foods.addAll(this.foods)
            return foods
        }

    /**
     * Only eaten items count: eaten foods, then eaten planner foods, then every ingredient of each
     * eaten recipe. An ingredient's own isEaten flag is not checked.
     */
    val foodsPlannerFoodsAndIngredientes : ArrayList<Food>
        get() {
            val foods = arrayListOf<Food>()
            foods.addAll(this.foods.filter { it.isEaten })
            foods.addAll(this.plannerFoods.filter { it.isEaten })
            val foodsFromRecipes = arrayListOf<Food>()
            this.recipes.filter { it.isEaten }.forEach { foodsFromRecipes.addAll(it.foods) }
            foods.addAll(foodsFromRecipes)
            return foods
        }

    /**
     * Sums all four lists whether or not the items are eaten. Each recipe is labelled from the
     * result of updatingFoodValuesByRecipeServingAndNumberOfServings, which is called again on
     * every read, rather than from its foods list as the WithoutUpdating variant does. Quick items
     * add their stored calories directly.
     */
    val totalCalories : Double
        get() {
            var calories = 0.0
            this.foods.forEach{ calories += it.fetchNutritionLabelCalculated().calories }
            this.recipes.forEach{
                var recipeServing = it.updatingFoodValuesByRecipeServingAndNumberOfServings()
                calories += it.fetchNutritionLabelCalculated(recipeServing).calories
            }
            this.quickItems.forEach{ calories += it.calories }
            this.plannerFoods.forEach{ calories += it.fetchNutritionLabelCalculated().calories }
            return calories
        }

    /**
     * Same sum as totalCalories, except that each recipe is labelled from its current foods list,
     * so reading this makes no recipe update call.
     */
    val totalCaloriesWithoutUpdatingRecipes : Double
        get() {
            var calories = 0.0
            this.foods.forEach{ calories += it.fetchNutritionLabelCalculated().calories }
            this.recipes.forEach{ calories += it.fetchNutritionLabelCalculated(it.foods).calories }
            this.quickItems.forEach{ calories += it.calories }
            this.plannerFoods.forEach{ calories += it.fetchNutritionLabelCalculated().calories }
            return calories
        }

    /**
     * Protein counterpart of totalCalories; a quick item with no protein value adds 0.
     */
    val totalProteins : Double
        get() {
            var proteins = 0.0
            this.foods.forEach{ proteins += it.fetchNutritionLabelCalculated().proteins }
            this.recipes.forEach{
                var recipeServing = it.updatingFoodValuesByRecipeServingAndNumberOfServings()
                proteins += it.fetchNutritionLabelCalculated(recipeServing).proteins
            }
            this.quickItems.forEach{ proteins += it.proteins ?: 0.0}
            this.plannerFoods.forEach{ proteins += it.fetchNutritionLabelCalculated().proteins }
            return proteins
        }

    /**
     * Protein sum with recipes read from their current foods list; a null quick-item protein
     * counts as 0.
     */
    val totalProteinsWithoutUpdatingRecipes : Double
        get() {
            var proteins = 0.0
            this.foods.forEach{ proteins += it.fetchNutritionLabelCalculated().proteins }
            this.recipes.forEach{ proteins += it.fetchNutritionLabelCalculated(it.foods).proteins }
            this.quickItems.forEach{ proteins += it.proteins ?: 0.0}
            this.plannerFoods.forEach{ proteins += it.fetchNutritionLabelCalculated().proteins }
            return proteins
        }

    /**
     * Carb counterpart of totalCalories, with null quick-item carbs counted as 0; totalNetCarbs is
     * the fiber-adjusted version.
     */
    val totalCarbs : Double
        get() {
            var carbs = 0.0
            this.foods.forEach{ carbs += it.fetchNutritionLabelCalculated().carbs }
            this.recipes.forEach{
                var recipeServing = it.updatingFoodValuesByRecipeServingAndNumberOfServings()
                carbs += it.fetchNutritionLabelCalculated(recipeServing).carbs
            }
            this.quickItems.forEach{ carbs += it.carbs ?: 0.0 }
            this.plannerFoods.forEach{ carbs += it.fetchNutritionLabelCalculated().carbs}
            return carbs
        }

    /**
     * Carb sum with recipes read from their current foods list instead of the updated recipe
     * values.
     */
    val totalCarbsWithoutUpdatingRecipes : Double
        get() {
            var carbs = 0.0
            this.foods.forEach{ carbs += it.fetchNutritionLabelCalculated().carbs }
            this.recipes.forEach{ carbs += it.fetchNutritionLabelCalculated(it.foods).carbs }
            this.quickItems.forEach{ carbs += it.carbs ?: 0.0 }
            this.plannerFoods.forEach{ carbs += it.fetchNutritionLabelCalculated().carbs}
            return carbs
        }

    /**
     * Net carbs are carbs minus fiber, worked out per item and floored at zero before summing, so
     * one item's surplus fiber never cancels another item's carbs. For example, carbs 5 and fiber
     * 8 add 0, not -3. Missing fiber counts as 0. Quick items have no fiber here and add their
     * full carbs.
     */
    val totalNetCarbs : Double
        get() {
            var netCarbs = 0.0
            this.foods.forEach{
                var totalNetCarbs = it.fetchNutritionLabelCalculated().carbs - (it.fetchNutritionLabelCalculated().fiber ?: 0.0)
                if (totalNetCarbs < 0.0) { totalNetCarbs = 0.0 }
                netCarbs += totalNetCarbs
            }
            this.recipes.forEach{
                var recipeServing = it.updatingFoodValuesByRecipeServingAndNumberOfServings()
                var totalNetCarbs = it.fetchNutritionLabelCalculated(recipeServing).carbs - (it.fetchNutritionLabelCalculated(recipeServing).fiber ?: 0.0)
                if (totalNetCarbs < 0.0) { totalNetCarbs = 0.0 }
                netCarbs += totalNetCarbs
            }
            this.quickItems.forEach{ netCarbs += it.carbs ?: 0.0 }
            this.plannerFoods.forEach{
                var totalNetCarbs = it.fetchNutritionLabelCalculated().carbs - (it.fetchNutritionLabelCalculated().fiber ?: 0.0)
                if (totalNetCarbs < 0.0) { totalNetCarbs = 0.0 }
                netCarbs += totalNetCarbs
            }
            return netCarbs
        }

    /**
     * Fat counterpart of totalCalories; null quick-item fats count as 0.
     */
    val totalFats : Double
        get() {
            var fats = 0.0
            this.foods.forEach{ fats += it.fetchNutritionLabelCalculated().fats }
            this.recipes.forEach{
                var recipeServing = it.updatingFoodValuesByRecipeServingAndNumberOfServings()
                fats += it.fetchNutritionLabelCalculated(recipeServing).fats
            }
            this.quickItems.forEach{ fats += it.fats ?: 0.0 }
            this.plannerFoods.forEach{ fats += it.fetchNutritionLabelCalculated().fats }
            return fats
        }

    /**
     * Fat sum with recipes read from their current foods list.
     */
    val totalFatsWithoutUpdatingRecipes : Double
        get() {
            var fats = 0.0
            this.foods.forEach{ fats += it.fetchNutritionLabelCalculated().fats }
            this.recipes.forEach{ fats += it.fetchNutritionLabelCalculated(it.foods).fats }
            this.quickItems.forEach{ fats += it.fats ?: 0.0 }
            this.plannerFoods.forEach{ fats += it.fetchNutritionLabelCalculated().fats }
            return fats
        }

    /**
     * Like totalCalories, but only items flagged isEaten count, giving the calories already
     * consumed from this meal.
     */
    val progressCalories : Double
        get() {
            var calories = 0.0
            this.foods.forEach{ if (it.isEaten) { calories += it.fetchNutritionLabelCalculated().calories } }
            this.recipes.forEach{
                if (it.isEaten) {
                    calories += it.fetchNutritionLabelCalculated(it.updatingFoodValuesByRecipeServingAndNumberOfServings()).calories
                }
            }
            this.quickItems.forEach{ if (it.isEaten) { calories += it.calories } }
            this.plannerFoods.forEach{ if (it.isEaten) { calories += it.fetchNutritionLabelCalculated().calories } }
            return calories
        }

    /**
     * Label of what has been eaten. Every field sums over eaten foods, recipes and planner foods,
     * with null optional fields counted as 0. Eaten quick items add only calories, proteins, carbs
     * and fats, so sugars, fiber, saturated and trans fats, sodium and salt come from the other
     * three lists alone.
     */
    val mealProgressNutritionData : NutritionLabel
        get() {
            var calories = 0.0
            var proteins = 0.0
            var carbs = 0.0
            var sugars = 0.0
            var fiber = 0.0
            var satFats = 0.0
            var transFats = 0.0
            var fats = 0.0
            var sodium = 0.0
            var salt = 0.0
            this.foods.forEach {
                if (it.isEaten) {
                    val label = it.fetchNutritionLabelCalculated()
                    calories += label.calories
                    proteins += label.proteins
                    carbs += label.carbs
                    sugars += label.sugars ?: 0.0
                    fiber += label.fiber ?: 0.0
                    satFats += label.satFats ?: 0.0
                    transFats += label.transFats ?: 0.0
                    fats += label.fats
                    sodium += label.sodium ?: 0.0
                    salt += label.salt ?: 0.0
                }
            }
            this.recipes.forEach {
                if (it.isEaten) {
                    val label = it.fetchNutritionLabelCalculated(it.updatingFoodValuesByRecipeServingAndNumberOfServings())
                    calories += label.calories
                    proteins += label.proteins
                    carbs += label.carbs
                    sugars += label.sugars ?: 0.0
                    fiber += label.fiber ?: 0.0
                    satFats += label.satFats ?: 0.0
                    transFats += label.transFats ?: 0.0
                    fats += label.fats
                    sodium += label.sodium ?: 0.0
                    salt += label.salt ?: 0.0
                }
            }
            this.quickItems.forEach {
                if (it.isEaten) {
                    calories += it.calories
                    proteins += it.proteins ?: 0.0
                    carbs += it.carbs ?: 0.0
                    fats += it.fats ?: 0.0
                }
            }
            this.plannerFoods.forEach {
                if (it.isEaten) {
                    val label = it.fetchNutritionLabelCalculated()
                    calories += label.calories
                    proteins += label.proteins
                    carbs += label.carbs
                    sugars += label.sugars ?: 0.0
                    fiber += label.fiber ?: 0.0
                    satFats += label.satFats ?: 0.0
                    transFats += label.transFats ?: 0.0
                    fats += label.fats
                    sodium += label.sodium ?: 0.0
                    salt += label.salt ?: 0.0
                }
            }
            // NutritionLabel takes fats right after proteins, and carbs after the two fat
            // subtypes, so the argument order differs from the order the sums are declared in.
            // Keep this order when editing.
            return NutritionLabel(calories, proteins, fats, satFats, transFats, carbs, sugars, fiber, sodium, salt)
        }

    /**
     * Fixed ten percent band around the target, as Floats: a 500 target gives 450.0..550.0.
     */
    val mealTargetRangeCalories : ClosedFloatingPointRange<Float>
        get() {
            val lowerCalories = (this.targetCalories * 0.9).toFloat()
            val upperCalories = (this.targetCalories * 1.1).toFloat()
            return lowerCalories..upperCalories
        }

    /**
     * Each side of the band is at least 50 wide. For a 300 target, min(270, 250) = 250 and
     * max(330, 350) = 350; for 1000 the ten percent wins, giving 900 and 1100. Both ends are
     * converted to kilojoules when the session user prefers kJ, and left in calories when there is
     * no session user.
     */
    val targetRangeCaloriesMealSuggestions : Pair<Double, Double>
        get() {
            val min = minOf(this.targetCalories * 0.9, this.targetCalories - 50.0)
            val max = maxOf(this.targetCalories * 1.1, this.targetCalories + 50.0)
            if (UserSession.currentUser?.preferences?.metricPreferences?.isKj == true) {
                return Pair(convertToKilojoules(min), convertToKilojoules(max))
            }
            return Pair(min, max)
        }

    /**
     * Total calories rounded to the nearest whole number, converted to kilojoules first when the
     * session user prefers kJ.
     */
    val totalCaloriesWithSelectedMetric : Int get() {
        return if (UserSession.currentUser?.preferences?.metricPreferences?.isKj == true) {
            convertToKilojoules(this.totalCalories).roundToInt()
        } else {
            this.totalCalories.roundToInt()
        }
    }

    /**
     * Only a macrosDistributionType of exactly "Keto" switches to net carbs. No session user, or
     * any other value, uses total carbs. No unit conversion is applied either way.
     */
    val totalCarbsWithSelectedMetric : Int get() {
        val macrosDistributionType = UserSession.currentUser?.preferences?.caloriesAndMacrosPreference?.macrosDistributionType
        return if (macrosDistributionType == "Keto") {
            this.totalNetCarbs.roundToInt()
        } else {
            this.totalCarbs.roundToInt()
        }
    }

    /**
     * Every PlannerFood across all meals of mCurrentDailyRecord, collected through allMealItems;
     * the type filter drops plain foods, recipes and quick items. Throws NullPointerException when
     * mCurrentDailyRecord is unset.
     */
    fun getFetchAllFoodsOfAllMeals(): List<PlannerFood> {
        return allMealItems(mCurrentDailyRecord!!.mealProgress.meals).filterIsInstance<PlannerFood>()
    }

    /**
     * Removes every candidate with firestoreId "4" once the day's planner foods with that id total
     * at least the tolerance in selectedServingSizePerSelectedNumberOfServings. Below the
     * tolerance, or when none is planned, the list comes back unchanged. In metric units a day
     * total of 250 fails 250 < 240.0, so the id is dropped.
     */
    private fun filterTunaByDailyLimit(availableFoods: List<PlannerFood>, isMassVolumneUnit: Boolean): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val tunaFoods = allFoodsFromMeals.filter { it.firestoreId == "4" }

        if (tunaFoods.isNotEmpty()) {
            val totalTuna = tunaFoods.sumOf { it.selectedServingSizePerSelectedNumberOfServings }
            val tolerance = if (isMassVolumneUnit) 8.4658 else 240.0
            // True here means the total is still under the tolerance, so the food stays available.
            val limitReached = totalTuna < tolerance

            if (!limitReached) {
                return availableFoods.filter { it.firestoreId != "4" }
            }
        }

        return availableFoods
    }

    /**
     * Same rule as the tuna filter, for firestoreId "9": the id is removed once the day's total
     * reaches 90.0, or 3.1746 with imperial units.
     */
    private fun filterHamByDailyLimit(availableFoods: List<PlannerFood>, isMassVolumeUnit: Boolean): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val hams = allFoodsFromMeals.filter { it.firestoreId == "9" }

        if (hams.isNotEmpty()) {
            val sumHams =  hams.sumOf { it.selectedServingSizePerSelectedNumberOfServings }
            val toleranceHams = if (isMassVolumeUnit) 3.1746 else 90.0
            val limitReachedHams = sumHams < toleranceHams
            if (!limitReachedHams) { return availableFoods.filter { it.firestoreId != "9" } }
        }
        return availableFoods
    }

    /**
     * Same rule, for firestoreId "14": removed once the day's total reaches 50.0, or 1.7636 with
     * imperial units.
     */
    private fun filterProteinPowderByDailyLimit(availableFoods: List<PlannerFood>, isMassVolumneUnit: Boolean): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val powderFoods = allFoodsFromMeals.filter { it.firestoreId == "14" }

        if (powderFoods.isNotEmpty()) {
            val totalPowder = powderFoods.sumOf { it.selectedServingSizePerSelectedNumberOfServings }
            val tolerance = if (isMassVolumneUnit) 1.7636 else 50.0
            val limitReached = totalPowder < tolerance

            if (!limitReached) {
                return availableFoods.filter { it.firestoreId != "14" }
            }
        }

        return availableFoods
    }

    /**
     * Removes firestoreId "5" once the day's serving total for that id is too high. Users whose
     * last weight is under 60, or unknown and so read as 0, keep it only while the total is below
     * 110. Others keep it up to and including 220: at weight 65, a total of 220 keeps it and 221
     * drops it.
     */
    private fun filterWholeEggs(availableFoods: List<PlannerFood>, user: User): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val whole_eggs_array = allFoodsFromMeals.filter { it.firestoreId == "5" }

        if (whole_eggs_array.isNotEmpty()) {
            val sumEggs = whole_eggs_array.sumOf { it.selectedServingSizePerSelectedNumberOfServings }
            val isGenderAndAgeGood = (user.lastWeight.value ?: 0.0) < 60.0


            val limitReached = if (isGenderAndAgeGood) sumEggs < 110 else sumEggs <= 220

            if (!limitReached) {
                return availableFoods.filter { it.firestoreId != "5" }
            }

        }

        return availableFoods
    }

    /**
     * Same removal as filterWholeEggs, but counted in selectedUnits instead of serving size: at
     * most 5 units for a last weight under 60 or unknown, and at most 6 otherwise.
     */
    private fun filterTotalEggs(availableFoods: List<PlannerFood>, user: User): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val whole_eggs_array = allFoodsFromMeals.filter { it.firestoreId == "5" }

        if (whole_eggs_array.isNotEmpty()) {
            val sunUnits = whole_eggs_array.sumOf{ it.selectedUnits }
            val isGenderAndAgeGood = (user.lastWeight.value ?: 0.0) < 60.0

            val limitReached = if (isGenderAndAgeGood) sunUnits <= 5.0 else sunUnits <= 6.0

            if (!limitReached) {
                return availableFoods.filter { it.firestoreId != "5" }
            }

        }

        return availableFoods
    }

    /**
     * Applies the unit-count limit first and then the serving-size limit to its result, so either
     * limit alone is enough to drop firestoreId "5".
     */
    private fun filterEggsByDailyLimits(availableFoods: List<PlannerFood>, user: User): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val eggsAdding = filterTotalEggs(availableFoods, user)
        eggsAdding.toList()
        val eggsWithLimits = filterWholeEggs(eggsAdding, user)
        return eggsWithLimits
    }

    /**
     * Any planner food of category "Menestras" anywhere in the day removes that whole category
     * from the candidates. There is no amount threshold.
     */
    private fun filterLegumsByDailyLimits(availableFoods: List<PlannerFood>, isMassVolumneUnit: Boolean): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val legumsArray = allFoodsFromMeals.filter { it.category == "Menestras" }

        return if (legumsArray.isEmpty()) { availableFoods } else {
            availableFoods.filter { it.category != "Menestras" }
        }
    }

    /**
     * Sums the serving size of every planner food with macroType "Beverage" across the day,
     * converting to metric volume first when units are imperial. Once that sum reaches 750, every
     * beverage is removed from the candidates.
     */
    private fun filterBeveragesByDailyLimit(availableFoods: List<PlannerFood>, isMassVolumneUnit: Boolean): List<PlannerFood> {
        val allFoodsFromMeals = getFetchAllFoodsOfAllMeals()
        val beveragesArray = allFoodsFromMeals.filter { it.macroType == "Beverage" }

        if (beveragesArray.isNotEmpty())  {
            var sumBeverages = beveragesArray.sumOf {it.selectedServingSizePerSelectedNumberOfServings}
            sumBeverages = if (isMassVolumneUnit) convertToMetricVolume(sumBeverages) else sumBeverages
            val limitReached = sumBeverages < 750

            if (!limitReached) {
                return availableFoods.filter { it.macroType != "Beverage" }
            }
        }

        return availableFoods
    }

    /**
     * Runs the daily-limit filters as a chain, each taking the previous result. The egg filters
     * run only when the incoming list has more than two foods of macroType "Protein": three
     * protein candidates turn them on, while two leave eggs unchecked. An empty list is returned
     * as is. user.preferences and mCurrentDailyRecord must be set, or !! throws.
     */
    fun filterByDailyLimits(availableFoods: List<PlannerFood>, user: User): List<PlannerFood> {
        // Only the exact value "imperial" selects the imperial thresholds and the beverage volume
        // conversion.
        val isMassVolumneUnit = user.preferences!!.metricPreferences.massVolumeUnit == "imperial"
        val eggFoods = availableFoods.count { it.macroType == "Protein" }
        val avoidEggs = eggFoods > 2

        var newAvailableFoods = availableFoods
        if (!newAvailableFoods.isEmpty()) {
            newAvailableFoods = filterTunaByDailyLimit(newAvailableFoods, isMassVolumneUnit)
            newAvailableFoods = filterProteinPowderByDailyLimit(newAvailableFoods, isMassVolumneUnit)
            newAvailableFoods = filterHamByDailyLimit(newAvailableFoods, isMassVolumneUnit)
            if (avoidEggs) { newAvailableFoods = filterEggsByDailyLimits(newAvailableFoods, user) }
            newAvailableFoods = filterBeveragesByDailyLimit(newAvailableFoods, isMassVolumneUnit)
            newAvailableFoods = filterLegumsByDailyLimits(newAvailableFoods, isMassVolumneUnit)
        }
        return newAvailableFoods

    }

    /**
     * Prints the names of the foods in plannerfoods whose ids appear in the selected food's
     * neverWith list; ids with no match are skipped.
     */
    private fun printNeverWithFoods(selectedFood : PlannerFood, plannerfoods : List<PlannerFood>) {
        val foodSet = selectedFood.neverWith.mapNotNull{ given -> plannerfoods.find { it.firestoreId == given} }
        val printNeverWithFoods = "comidas prohibidas para el alimento ${selectedFood.name} -> ${foodSet.map { it.name }}"
        println(printNeverWithFoods)
    }

    /**
     * Picks candidates that fit the foods already in this meal and returns copies of them. A
     * candidate is skipped if its id is already in the meal, or if any of its neverWith ids is in
     * the meal. A candidate with no onlyWith ids is taken and the scan continues. One with
     * onlyWith ids is taken only if one of them is in the meal or already picked, and the first
     * such take ends the scan. Example: with meal [A], candidates B (no onlyWith) then C (onlyWith
     * [B]) give [B, C].
     */
    fun filteredFoods(selectedFoods : List<PlannerFood>): List<PlannerFood> {
        val printMealsUntilNow = "Comidas hasta ahota ${plannerFoods.map { it.name }}"
        println(printMealsUntilNow)
        // These ids are captured once, so foods picked during the scan never count as in the meal,
        // and neverWith is checked only against the meal's foods.
        val mealsIDUntilNOW = plannerFoods.map { it.firestoreId }
        val filteredFoods = arrayListOf<PlannerFood>()
        selectedLoop@ for (selectedFood in selectedFoods) {
            // avoid food that is repeated in the current meal

            if (selectedFood.firestoreId !in mealsIDUntilNOW) {

                // food that has a never with food that is already in the meal
                if (selectedFood.neverWith.any { it in mealsIDUntilNOW }) { continue@selectedLoop }

                // check if the food must be given by only with current foods added to the meal
                if (selectedFood.onlyWith.isEmpty()) { filteredFoods.add(selectedFood.copy()); continue@selectedLoop }

                // An onlyWith id is met by a food already in the meal or by a candidate picked
                // earlier in this same scan, so candidate order matters: C, which needs B, passes
                // only if B comes before it.
                var result = selectedFood.onlyWith.any { onlyWithID ->
                    if (mealsIDUntilNOW.contains(onlyWithID)) { true } else {
                        if (filteredFoods.isEmpty()) {false } else { filteredFoods.any { onlyWithID == it.firestoreId } }
                    }
                }

                // the first food accepted through its only-with list ends the selection
                if (result) { filteredFoods.add(selectedFood.copy()); break@selectedLoop }
            }
        }
        val printFilteredFoods = "filtered foods ${filteredFoods.map { it.name }}"
        println(printFilteredFoods)
        return filteredFoods
    }

    /**
     * Share of the carbs still missing: 80 remaining and a percentage of 0.25 give 20. The
     * distribution string picks net or total carbs, as in remainingCarb.
     */
    fun carbTargetBasedOnPercentage(percentage : Double, macrosDistribution: String) : Double {
        return this.remainingCarb(macrosDistribution) * percentage
    }

    /**
     * Share of the calories still missing; this turns negative once the meal is already over
     * target.
     */
    fun calTargetBasedOnPercentage(percentage: Double) : Double {
        return this.remainingCal() * percentage
    }

    fun protTargetBasedOnPercentage(percentage : Double) : Double {
        return this.remainingProt() * percentage
    }

    /**
     * Share of the room left below the upper calorie limit, rather than below the target.
     */
    fun upperCalTargetBasedOnPercentage(percentage: Double) : Double {
        return this.remainingUpperCal() * percentage
    }

    fun upperCarbTargetBasedOnPercentage(percentage : Double, macrosDistribution : String) : Double {
        return this.remainingUpperCarb(macrosDistribution) * percentage
    }

    fun upperProtTargetBasedOnPercentage(percentage : Double) : Double {
        return this.remainingUpperProt() * percentage
    }

    fun upperFatTargetBasedOnPercentage(percentage : Double) : Double {
        return this.remainingUpperFat() * percentage
    }

    fun fatTargetBasedOnPercentage(percentage: Double) : Double {
        return this.remainingFat() * percentage
    }

    /**
     * Target minus current total, negative when the meal is over target. Each call recomputes
     * every recipe through totalCalories.
     */
    fun remainingCal() : Double {
        return this.targetCalories - this.totalCalories
    }

    /**
     * Room left under targetCaloriesLimit: with a target of 500, an upper limit of 0.1 and 400
     * already in the meal, 550 - 400 = 150.
     */
    fun remainingUpperCal() : Double {
        return this.targetCaloriesLimit - this.totalCalories
    }

    /**
     * Only "Keto" measures against net carbs; any other value uses total carbs.
     */
    fun remainingCarb(macrosDistribution: String) : Double {
        val totalCarbsToCalculate = if (macrosDistribution == "Keto") {
            this.totalNetCarbs
        } else { this.totalCarbs }
        return this.targetCarbs - totalCarbsToCalculate
    }

    /**
     * Room left under targetCarbsLimit, with carbs counted as in remainingCarb.
     */
    fun remainingUpperCarb(macrosDistribution: String) : Double {
        val totalCarbsToCalculate = if (macrosDistribution == "Keto") {
            this.totalNetCarbs
        } else { this.totalCarbs }
        return this.targetCarbsLimit - totalCarbsToCalculate
    }

    fun remainingProt() : Double {
        return this.targetProteins - this.totalProteins
    }

    /**
     * Room left under targetProtLimit rather than under the plain protein target.
     */
    fun remainingUpperProt() : Double {
        return this.targetProtLimit - this.totalProteins
    }

    fun remainingFat() : Double {
        return this.targetFats - this.totalFats
    }

    /**
     * Room left under targetFatsLimit.
     */
    fun remainingUpperFat() : Double {
        return this.targetFatsLimit - this.totalFats
    }

    /**
     * Empties all four item lists; each cast succeeds because the lists are declared as ArrayList
     * already.
     */
    private fun randomizeFoods(mUser: User) {
        (foods as ArrayList<Food>).clear()
        (quickItems as ArrayList<QuickItem>).clear()
        (recipes as ArrayList<Recipe>).clear()
        (plannerFoods as ArrayList<PlannerFood>).clear()
    }

    /**
     * Checks this meal against its own targets. Calories are checked first, and a failure there
     * stops the rest. A meal that is not a MainMeal gets only a net-carb ceiling, and only under
     * "Keto". A MainMeal also checks proteins, carbs and fats against mealLimitsModel.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    fun validateCaloriesAndMacros(macrosDistributionType: String) {
        validateCalories()
        if (this !is MainMeal) {
            if (macrosDistributionType == "Keto"){
                validateNetCarbsForComplementaryMeals()
            }
        } else { validateMacros(macrosDistributionType) }
    }

    /**
     * Checks the given meal, not this one: calories always, and proteins only when that meal is a
     * MainMeal, with the protein band taken from the user's day limits.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    fun validateCaloriesAndMacrosForSpecificMeal(meal: Meal, user: User, context: Context) {
        validateCaloriesForSpecificMeal(meal, context)
        if (meal is MainMeal) {
            validateProtsForSpecificMeal(meal, user, context)
        }
    }

    /**
     * Rejects a recipe that does not fit what the meal still misses. Calories are compared for
     * every meal; a MainMeal also compares proteins, carbs and fats. Each check throws
     * MealCombinationNotPossible on failure, and a pass always returns true.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateCaloriesAndMacrosForRecipesPerMeal(recipe : Recipe, macrosDistribution: String): Boolean {
        this.validateCaloriesWithRecipesPerMeal(recipe)
        return if (this !is MainMeal) {
            true
        } else {
            this.validateProteinWithRecipesPerMeal(recipe)
            this.validateCarbsWithRecipesPerMeal(recipe, macrosDistribution)
            this.validateFatsWithRecipesPerMeal(recipe)
            true
        }
    }

    /**
     * Returns the allowed relative change as (lower, upper). A MainMeal gets a fixed -0.25..0.25.
     * Other meals get 0.75T - 30 .. 1.25T + 30, expressed relative to the target T, so small
     * targets get wider bands. T = 200 gives 120..280, which is -0.4..0.4, while T = 1000 gives
     * -0.28..0.28.
     */
    private fun calculateUpperAndLowerCaloriesForComplementaryMeaal() : Pair<Double,Double> {
        var percentageToUpperCalories = 0.0
        var percentageToLowerCalories = 0.0
        if (this !is MainMeal) {
            val totalUpperCalories = 1.25 * this.targetCalories + 30
            Log.d("newtotalUpperCalories", totalUpperCalories.toString())
            percentageToUpperCalories = totalUpperCalories / this.targetCalories
            Log.d("newPercentageToUpperCalories_validateCalories", percentageToUpperCalories.toString())
            // Subtracting 1 turns the limit-to-target ratio into a relative change, the same form
            // the callers compute.
            percentageToUpperCalories -= 1

            val totalLowerCalories = 0.75 * this.targetCalories - 30
            Log.d("newTotalLowerCalories", totalLowerCalories.toString())
            percentageToLowerCalories = totalLowerCalories / this.targetCalories
            Log.d("newPercentageToLowerCalories_validateCalories", percentageToLowerCalories.toString())
            percentageToLowerCalories -= 1

        } else {
            percentageToUpperCalories = 0.25
            percentageToLowerCalories = -0.25
        }

        return Pair(percentageToLowerCalories, percentageToUpperCalories)
    }

    /**
     * The relative change of the total from the target must lie within the band from
     * calculateUpperAndLowerCaloriesForComplementaryMeaal, ends included. A MainMeal with a target
     * of 600 and a total of 750 gives 0.25 and passes; 751 fails.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateCalories() {
        // A target of 0 makes this ratio infinite or NaN, and a NaN ratio fails both comparisons
        // below, so it passes.
        val relativeChange = (this.totalCalories - this.targetCalories) / this.targetCalories
        // START -> new complement meal calories calculation
        val calsLowerAndUpper = calculateUpperAndLowerCaloriesForComplementaryMeaal()
        val lowerLimit = calsLowerAndUpper.first
        val upperLimit = calsLowerAndUpper.second
        // END -> new complement meal calories calculation
        Log.d("dayLimitUpper_validateCalories", this.mealLimitsModel.lowerLimitFats.toString() + " " + this.targetCalories + " " + upperLimit)
        Log.d("dayLimitLower_validateCalories", lowerLimit.toString())
        Log.d("relativeChangeCals",  relativeChange.toString())

        if (relativeChange < lowerLimit || relativeChange > upperLimit ) {
            Log.d("relativeChangeCals fallo en calorias " + this.mealTypeModel.name, relativeChange.toString())
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Ends are excluded here. A meal that is not a MainMeal and has planner foods gets the 0.75T -
     * 30 .. 1.25T + 30 band. Any other meal, including a non-main meal with no planner foods, gets
     * -0.1..0.1, so a total exactly ten percent off fails.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateCaloriesForSpecificMeal(meal : Meal, context: Context) {
        var relativeChange = (meal.totalCalories - meal.targetCalories) / meal.targetCalories

        val upperLimit = if (meal !is MainMeal && meal.plannerFoods.isNotEmpty()) {
            val totalUpperCalories = 1.25 * meal.targetCalories + 30
            Log.d("newtotalUpperCalories", totalUpperCalories.toString())
            (totalUpperCalories / meal.targetCalories) -1
        } else { 0.1 }

        val lowerLimit = if (meal !is MainMeal && meal.plannerFoods.isNotEmpty()) {
            val totalLowerCalories = 0.75 * meal.targetCalories - 30
            (totalLowerCalories / meal.targetCalories) -1
        } else { -0.1 }

        Log.d("daylimitlowerRECHANGE", lowerLimit.toString())
        Log.d("daylimitUpperRECHANGE", upperLimit.toString())

        if (relativeChange <= lowerLimit || relativeChange >= upperLimit) { throw Failure.MealGenerationTimeExpired() }
    }

    /**
     * The protein band comes from the MealLimits day limits for the user's macro distribution, not
     * from mealLimitsModel, and landing exactly on a limit fails.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateProtsForSpecificMeal(meal: Meal, user: User, context: Context) {
        val relativeChange = (meal.totalProteins - meal.targetProteins) / meal.targetProteins
        val lowerLimit = MealLimits.fetchDayLowerLimitProts(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        val upperLimit = MealLimits.fetchDayUpperLimitProts(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        Log.d("lowerLimitPorteins", lowerLimit.toString())
        Log.d("upperLimitProteins", upperLimit.toString())
        if (relativeChange <= lowerLimit || relativeChange >= upperLimit) {
            println("fallo en change PROTEINS MEALS $relativeChange")
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Carb counterpart of validateProtsForSpecificMeal; it compares total carbs even under Keto,
     * and a value exactly on a limit fails.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateCarbsForSpecificMeal(meal: Meal, user: User, context: Context) {
        val relativeChange = (meal.totalCarbs - meal.targetCarbs) / meal.targetCarbs
        val upperLimit = MealLimits.fetchDayUpperLimitCarbs(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        val lowerLimit = MealLimits.fetchDayLowerLimitCarbs(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        if (relativeChange <= lowerLimit || relativeChange >= upperLimit) {
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Fat counterpart of validateProtsForSpecificMeal, with its band from
     * MealLimits.fetchLowerLimitFats and fetchUpperLimitFats; ends excluded.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateFatsForSpecificMeal(meal: Meal, user: User, context: Context) {
        val relativeChange = (meal.totalFats - meal.targetFats) / meal.targetFats
        val lowerLimit = MealLimits.fetchLowerLimitFats(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        val upperLimit = MealLimits.fetchUpperLimitFats(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
        if (relativeChange <= lowerLimit || relativeChange >= upperLimit) {
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Order is proteins, carbs, fats; the first failing macro throws, and the ones after it are
     * not checked.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateMacros(macrosDistributionType: String) {
        this.validateProts()
        this.validateCarbs(macrosDistributionType)
        this.validateFats()
    }

    /**
     * The band comes from mealLimitsModel and includes its ends: a relative change exactly equal
     * to a limit passes.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateProts() {
        val relativeChange = (this.totalProteins - this.targetProteins) / this.targetProteins
        val lowerLimit = this.mealLimitsModel.lowerLimitProteins
        val upperLimit = this.mealLimitsModel.upperLimitProteins

        if (relativeChange < lowerLimit || relativeChange >  upperLimit) {
            throw(Failure.MealGenerationTimeExpired()) }
    }

    /**
     * Under "Keto" only the upper side is checked, and net carbs are measured, so a keto meal may
     * fall any amount short of its carb target. Otherwise total carbs must stay within both limits
     * of mealLimitsModel.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateCarbs(macrosDistributionType: String) {
        if (macrosDistributionType != "Keto") {
            val relativeChange = (this.totalCarbs - this.targetCarbs) / this.targetCarbs
            val lowerLimit = this.mealLimitsModel.lowerLimitCarbs
            val upperLimit = this.mealLimitsModel.upperLimitCarbs

            if (relativeChange < lowerLimit || relativeChange > upperLimit)  {
                throw(Failure.MealGenerationTimeExpired()) }
        } else {
            println("this.targetCarbs ${this.targetCarbs}")
            println("this.totalNetCarbs ${this.totalNetCarbs}")
            val relativeChange = (this.totalNetCarbs - this.targetCarbs) / this.targetCarbs
            val upperLimit = this.mealLimitsModel.upperLimitCarbs
            if (relativeChange > upperLimit) {
                Log.d("relativeChangeCals fallo en carbs",  relativeChange.toString())
                throw (Failure.MealGenerationTimeExpired())}
        }

    }

    /**
     * Ceiling only: net carbs may reach three times the target. With a target of 10, 30 net carbs
     * gives 2.0 and passes, while 31 gives 2.1 and fails.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateNetCarbsForComplementaryMeals() {
        println("this.targetCarbs ${this.targetCarbs}")
        println("this.totalNetCarbs ${this.totalNetCarbs}")
        val relativeChange = (this.totalNetCarbs - this.targetCarbs) / this.targetCarbs
        val upperLimit = 2.0
        if (relativeChange > upperLimit) {
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Fat band from mealLimitsModel, ends included; a failure logs the ratio before throwing.
     */
    @Throws(Failure.MealGenerationTimeExpired::class)
    private fun validateFats() {
        val relativeChange = (this.totalFats - this.targetFats) / this.targetFats
        val lowerLimit = this.mealLimitsModel.lowerLimitFats
        val upperLimit = this.mealLimitsModel.upperLimitFats

        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            Log.d("relativeChangeCals fallo en fats",  relativeChange.toString())
            throw (Failure.MealGenerationTimeExpired())
        }
    }

    /**
     * Compares the recipe's proteins with what the meal still misses: 40 remaining and a recipe
     * with 44 give 0.1. When the meal is already over target, the remaining value is negative and
     * the ratio's sign flips.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateProteinWithRecipesPerMeal(recipe : Recipe) {
        val recipeProteins = recipe.fetchNutritionLabelCalculated(
            recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()).proteins
        val remainingProteins = this.remainingProt()
        val relativeChange = (recipeProteins - remainingProteins) / remainingProteins
        val upperRemainingProteins = this.mealLimitsModel.upperLimitProteins
        val lowerRemainingProteins = this.mealLimitsModel.lowerLimitProteins
        if (relativeChange < lowerRemainingProteins || relativeChange > upperRemainingProteins) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Under "Keto" both sides use net carbs. On the recipe side this is carbs minus fiber, not
     * floored at zero here, compared against remainingCarb's net remainder.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateCarbsWithRecipesPerMeal(recipe: Recipe, macrosDistribution: String) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        var recipeCarbs  = 0.0
        if (macrosDistribution == "Keto") {
            recipeCarbs = recipe.fetchNutritionLabelCalculated(recipeServing).carbs -
                    (recipe.fetchNutritionLabelCalculated(recipeServing).fiber ?: 0.0)
        } else {
            recipeCarbs = recipe.fetchNutritionLabelCalculated(recipeServing).carbs
        }
        val remainingCarbs = this.remainingCarb(macrosDistribution)
        val relativeChange = (recipeCarbs - remainingCarbs) / remainingCarbs
        val upperRemainingCarbs = this.mealLimitsModel.upperLimitCarbs
        val lowerRemainingCarbs = this.mealLimitsModel.lowerLimitCarbs
        if (relativeChange < lowerRemainingCarbs || relativeChange > upperRemainingCarbs) {
            throw (Failure.MealCombinationNotPossible())
        }

    }

    /**
     * Recipe fats against the fats still missing, within the mealLimitsModel fat band, ends
     * included.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateFatsWithRecipesPerMeal(recipe : Recipe) {
        val recipeFats = recipe.fetchNutritionLabelCalculated(
            recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()).fats
        val remainingFats = this.remainingFat()
        val relativeChange = (recipeFats - remainingFats) / remainingFats
        val upperRemainingFat = this.mealLimitsModel.upperLimitFats
        val lowerRemainingFats = this.mealLimitsModel.lowerLimitFats
        if (relativeChange < lowerRemainingFats || relativeChange > upperRemainingFat) {
            Log.d("relativeChange Fats", relativeChange.toString())
            throw (Failure.MealCombinationNotPossible())
        }

    }

    /**
     * Uses the same band as validateCalories, but relative to the calories still missing rather
     * than to the target: a MainMeal with 400 left accepts recipes from 300 to 500.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateCaloriesWithRecipesPerMeal(recipe: Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeCalories = recipe.fetchNutritionLabelCalculated(recipeServing).calories
        val remainingCalories = remainingCal()
        val relativeChange = (recipeCalories - remainingCalories) / remainingCalories
        Log.d("cals $relativeChange",  recipeCalories.toString())
        Log.d("validateCalories", relativeChange.toString() + " targetCalories " + targetCalories)

        val calsLowerAndUpper = calculateUpperAndLowerCaloriesForComplementaryMeaal()
        val upperLimit = calsLowerAndUpper.second
        val lowerLimit = calsLowerAndUpper.first

        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Tier one requires calories within 20 percent and each macro within 50 percent of what the
     * meal still misses, with calories checked first. Returns true only when nothing throws.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateTierOneCaloriesAndMacrosWithFoodsRechanges(recipe: Recipe, foods: List<Food>, macrosDistribution: String): Boolean {
        this.validateTierOneCaloriesWithFoodsRechange(recipe, foods)
        this.validateTierOneMacrosWithFoodsRechange(recipe, macrosDistribution)
        return true
    }


    /**
     * Inclusive band of -0.2..0.2 around the remaining calories: with 500 left, a recipe of 400 to
     * 600 passes.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateTierOneCaloriesWithFoodsRechange(recipe: Recipe, foods: List<Food>) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeCalories = recipe.fetchNutritionLabelCalculated(recipeServing).calories
        val remainingCalories = this.remainingCal()
        val relativeChange = (recipeCalories - remainingCalories) / remainingCalories
        val upperLimit = 0.20
        val lowerLimit = -0.20

        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Proteins, then carbs, then fats; the first failure stops the chain.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateTierOneMacrosWithFoodsRechange(recipe: Recipe, macrosDistribution: String) {
        this.validateProtsWithFoodsRechanges(recipe)
        this.validateCarbsWithFoodsRechanges(recipe, macrosDistribution)
        this.validateFatsWithFoodsRechanges(recipe)
    }

    /**
     * Recipe proteins must be within half of the remaining proteins either way: with 30 left, 15
     * to 45 passes, ends included.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateProtsWithFoodsRechanges(recipe: Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeProteins = recipe.fetchNutritionLabelCalculated(recipeServing).proteins
        val remainingProteins = this.remainingProt()
        val relativeChange = (recipeProteins - remainingProteins) / remainingProteins
        val upperLimit = 0.5
        val lowerLimit = -0.5
        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * The recipe side always counts total carbs, while remainingCarb switches to net carbs under
     * "Keto".
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateCarbsWithFoodsRechanges(recipe: Recipe, macrosDistribution: String) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeCarbs = recipe.fetchNutritionLabelCalculated(recipeServing).carbs
        val remainingCarbs = this.remainingCarb(macrosDistribution)
        val relativeChange = (recipeCarbs - remainingCarbs) / remainingCarbs
        val upperLimit = 0.5
        val lowerLimit = -0.5
        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }

    }

    /**
     * Recipe fats must be within half of the remaining fats either way, ends included.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateFatsWithFoodsRechanges(recipe: Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeFats = recipe.fetchNutritionLabelCalculated(recipeServing).fats
        val remainingFats= this.remainingFat()
        val relativeChange = (recipeFats - remainingFats) / remainingFats
        val upperLimit = 0.5
        val lowerLimit = -0.5
        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            Log.d("relativeChange Prots", relativeChange.toString())
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Tier two is looser than tier one: calories within 35 percent with ends excluded, and each
     * macro from 70 percent under to 100 percent over what remains. Checks run calories, proteins,
     * carbs, then fats, and stop at the first failure.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    fun validateTierTwoCaloriesAndMacrosWithFoodsRechanges(recipe: Recipe, macrosDistribution : String): Boolean {
        this.validateTierTwoCaloriesWithFoodRechanges(recipe)
        this.validateTierTwoProteinsWithFoodRechanges(recipe)
        this.validateTierTwoCarbsWithFoodRechanges(recipe, macrosDistribution)
        this.validateTierTwoFatsWithFoodRechanges(recipe)
        return true
    }

    /**
     * With 400 calories left, a recipe strictly between 260 and 540 passes; exactly 540 fails.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateTierTwoCaloriesWithFoodRechanges(recipe : Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeCalories = recipe.fetchNutritionLabelCalculated(recipeServing).calories
        val remainingCalories = remainingCal()
        val relativeChange = (recipeCalories - remainingCalories) / remainingCalories
        val upperLimit = 0.35
        val lowerLimit = -0.35
        if (relativeChange <= lowerLimit || relativeChange >= upperLimit) {
            throw ( Failure.MealCombinationNotPossible())
        }
    }

    /**
     * With 20 proteins left, 6 to 40 passes, ends included.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateTierTwoProteinsWithFoodRechanges(recipe: Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeProteins = recipe.fetchNutritionLabelCalculated(recipeServing).proteins
        val remainingProteins = remainingProt()
        val relativeChange = (recipeProteins - remainingProteins) / remainingProteins
        val upperLimit = 1.0
        val lowerLimit = -0.7

        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Same -0.7..1.0 band as proteins. The recipe side uses total carbs, while the remainder
     * follows remainingCarb's choice of net or total.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateTierTwoCarbsWithFoodRechanges(recipe : Recipe, macrosDistribution: String) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeCarbs = recipe.fetchNutritionLabelCalculated(recipeServing).carbs
        val remainingCarbs = this.remainingCarb(macrosDistribution)
        val relativeChange = (recipeCarbs - remainingCarbs) / remainingCarbs
        val upperLimit = 1.0
        val lowerLimit = -0.7
        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Same -0.7..1.0 band, applied to the fats still missing.
     */
    @Throws(Failure.MealCombinationNotPossible::class)
    private fun validateTierTwoFatsWithFoodRechanges(recipe : Recipe) {
        val recipeServing = recipe.updatingFoodValuesByRecipeServingAndNumberOfServings()
        val recipeFats = recipe.fetchNutritionLabelCalculated(recipeServing).fats
        val remainingFats = this.remainingFat()
        val relativeChange = (recipeFats - remainingFats) / remainingFats
        val upperLimit = 1.0
        val lowerLimit = -0.7
        if (relativeChange < lowerLimit || relativeChange > upperLimit) {
            throw (Failure.MealCombinationNotPossible())
        }
    }

    /**
     * Builds a copy of the subclass chosen by mealTypeModel.id: 0 Breakfast, 1 MidMorning, 2
     * Lunch, 3 MidAfternoon, 4 Dinner. Any other id throws IllegalAccessError. Foods, recipes and
     * planner foods each pass through deepCopy, so edits to them in the clone leave this meal
     * alone. Quick items go into a new list holding the same objects, and repetitiveMeals,
     * draftItems, limits and type are shared.
     */
    fun fetchClone(clazz: KClass<*>): Meal {
        val meal: Meal
        when(this.mealTypeModel.id) {
            0 -> meal =  Breakfast(
                uid,
                dailyRecordID,
                targetCalories,
                targetProteins,
                targetCarbs,
                targetFats,
                registrationDateUTC,
                caloriesAccuracy,
                mealLimitsModel,
                mealTypeModel,
                ArrayList(this.foods.map { food -> deepCopy(food) as Food }),
                ArrayList(this.recipes.map { recipe -> deepCopy(recipe) as Recipe }),
                ArrayList(this.quickItems.toList()),
                ArrayList(this.plannerFoods.map { plannerFood -> deepCopy(plannerFood) as PlannerFood }),
                repetitiveMeals,
                draftItems,
                this.pictureURL,
                this.cardRotation,
                this.cardScale,
                this.cardOffsetX,
                this.cardOffsetY,
                this.pictureUri,
                this.didDismissCopyView,
                this.order)
            1 -> meal = MidMorning(
                uid,
                dailyRecordID,
                targetCalories,
                targetProteins,
                targetCarbs,
                targetFats,
                registrationDateUTC,
                caloriesAccuracy,
                mealLimitsModel,
                mealTypeModel,
                ArrayList(this.foods.map { food -> deepCopy(food) as Food }),
                ArrayList(this.recipes.map { recipe -> deepCopy(recipe) as Recipe }),
                ArrayList(this.quickItems),
                ArrayList(this.plannerFoods.map { plannerFood -> deepCopy(plannerFood) as PlannerFood }),
                repetitiveMeals,
                draftItems,
                this.pictureURL,
                this.cardRotation,
                this.cardScale,
                this.cardOffsetX,
                this.cardOffsetY,
                this.pictureUri,
                this.didDismissCopyView,
                this.order)
            2 -> meal =  Lunch(
                uid,
                dailyRecordID,
                targetCalories,
                targetProteins,
                targetCarbs,
                targetFats,
                registrationDateUTC,
                caloriesAccuracy,
                mealLimitsModel,
                mealTypeModel,
                ArrayList(this.foods.map { food -> deepCopy(food) as Food }),
                ArrayList(this.recipes.map { recipe -> deepCopy(recipe) as Recipe }),
                ArrayList(this.quickItems.toList()),
                ArrayList(this.plannerFoods.map { plannerFood -> deepCopy(plannerFood) as PlannerFood }),
                repetitiveMeals,
                draftItems,
                this.pictureURL,
                this.cardRotation,
                this.cardScale,
                this.cardOffsetX,
                this.cardOffsetY,
                this.pictureUri,
                this.didDismissCopyView,
                this.order)
            3 -> meal = MidAfternoon(
                uid,
                dailyRecordID,
                targetCalories,
                targetProteins,
                targetCarbs,
                targetFats,
                registrationDateUTC,
                caloriesAccuracy,
                mealLimitsModel,
                mealTypeModel,
                ArrayList(this.foods.map { food -> deepCopy(food) as Food }),
                ArrayList(this.recipes.map { recipe -> deepCopy(recipe) as Recipe }),
                ArrayList(this.quickItems),
                ArrayList(this.plannerFoods.map { plannerFood -> deepCopy(plannerFood) as PlannerFood }),
                repetitiveMeals,
                draftItems,
                this.pictureURL,
                this.cardRotation,
                this.cardScale,
                this.cardOffsetX,
                this.cardOffsetY,
                this.pictureUri,
                didDismissCopyView,
                order
            )
            4 -> meal = Dinner(
                uid,
                dailyRecordID,
                targetCalories,
                targetProteins,
                targetCarbs,
                targetFats,
                registrationDateUTC,
                caloriesAccuracy,
                mealLimitsModel,
                mealTypeModel,
                ArrayList(this.foods.map { food -> deepCopy(food) as Food }),
                ArrayList(this.recipes.map { recipe -> deepCopy(recipe) as Recipe }),
                ArrayList(this.quickItems.toList()),
                ArrayList(this.plannerFoods.map { plannerFood -> deepCopy(plannerFood) as PlannerFood }),
                repetitiveMeals,
                draftItems,
                this.pictureURL,
                this.cardRotation,
                this.cardScale,
                this.cardOffsetX,
                this.cardOffsetY,
                this.pictureUri,
                this.didDismissCopyView,
                this.order)
            else -> throw (IllegalAccessError())
        }
        // The suggestion type is set here because none of the constructor calls above passes it.
        meal.plannerSuggestionTypeGenerated = this.plannerSuggestionTypeGenerated
        return meal

    }

    @Throws(Failure.MealCombinationNotPossible::class)
    override suspend fun addMealItems(plannerManagerParameter: PlannerManagerParameter){
    }

    /**
     * Routes each item to its list by runtime type. PlannerFood is tested before Food because
     * planner foods are also Foods (this class adds them to Food lists), so swapping the branches
     * would put them in foods. Items of any other type are ignored. Nothing is deduplicated and
     * order fields are left as they are; see addOrderToNewItems.
     */
    fun addMealItems(mealItems : List<MealItem>) {
        mealItems.forEach { mealItem ->
            when (mealItem) {
                is PlannerFood -> {this.plannerFoods.add(mealItem)}
                is Food -> {this.foods.add(mealItem)}
                is Recipe -> {this.recipes.add(mealItem)}
                is QuickItem -> {this.quickItems.add(mealItem)}
            }
        }
    }

    /**
     * Single-item form of addMealItems, with the same branch order.
     */
    fun addMealItem(mealItem : MealItem) {
        when (mealItem) {
            is PlannerFood -> {this.plannerFoods.add(mealItem)}
            is Food -> {this.foods.add(mealItem)}
            is Recipe -> {this.recipes.add(mealItem)}
            is QuickItem -> {this.quickItems.add(mealItem)}
        }
    }

    /**
     * Empties all four lists; this has the same effect as deleteMealItems.
     */
    fun clearMealItems() {
        this.plannerFoods.clear()
        this.foods.clear()
        this.recipes.clear()
        this.quickItems.clear()
    }

    fun deleteMealItems() {
        this.foods.clear()
        this.recipes.clear()
        this.quickItems.clear()
        this.plannerFoods.clear()
    }

    /**
     * Removes every item whose uniqueID matches from all four lists, so an ID repeated across
     * lists disappears everywhere. No match is a no-op.
     */
    fun deleteMealItemByID(uniqueID: String) {
        this.foods.removeIf { it.uniqueID == uniqueID}
        this.recipes.removeIf { it.uniqueID == uniqueID}
        this.quickItems.removeIf { it.uniqueID == uniqueID}
        this.plannerFoods.removeIf { it.uniqueID == uniqueID}
    }

    /**
     * Renumbers the given items in their current order, starting at the highest order among the
     * meal's items and going up by one; an empty meal starts at 1. With existing orders 1, 2 and
     * 3, the new items get 3, 4 and 5. The items are changed in place but not added to the meal.
     */
    fun addOrderToNewItems(newItems : List<MealItem>) {
        val currentItems = this.fetchMealItems()
        var maxCurrentOrder = currentItems.map { it.order }.maxOrNull() ?: 1
        newItems.sortedBy {it.order}.forEach { mealItem ->
            mealItem.order = maxCurrentOrder
            maxCurrentOrder += 1
        }
    }

    /**
     * Delegates to the default Object form of class name and hash code, so logging a meal shows
     * none of its contents.
     */
    override fun toString(): String {
        return super.toString()
    }


    /**
     * Top-level items in the fixed order foods, recipes, quick items, planner foods, with recipe
     * ingredients not expanded. The list is new but holds the same item objects, so editing an
     * item edits the meal.
     */
    fun fetchMealItems() : ArrayList<MealItem> {
        val items = ArrayList<MealItem>()
        items.addAll(this.foods)
        items.addAll(this.recipes)
        items.addAll(this.quickItems)
        items.addAll(this.plannerFoods)
        return items
    }

    /**
     * Same as fetchMealItems, with every recipe's ingredient foods appended at the end, so a
     * recipe appears both as itself and through its ingredients.
     */
    fun fetchMealItemsIncludingFoodRecipes() : ArrayList<MealItem> {
        val items = ArrayList<MealItem>()
        items.addAll(this.foods)
        items.addAll(this.recipes)
        items.addAll(this.quickItems)
        items.addAll(this.plannerFoods)

        val foodsFromRecipes = arrayListOf<Food>()
        this.recipes.forEach { foodsFromRecipes.addAll(it.foods) }

        items.addAll(foodsFromRecipes)
        return items
    }

    /**
     * Foods, recipes and planner foods only; quick items are not RegularItems and are left out.
     */
    fun fetchRegularItems() : ArrayList<RegularItem> {
        var items = ArrayList<RegularItem>()
        items.addAll(this.foods)
        items.addAll(this.recipes)
        items.addAll(this.plannerFoods)
        return items
    }

    /**
     * Replaces the stored item that shares mealItemToUpdate's uniqueID, in the list that matches
     * the stored item's type. The replacement is cast to that same type, so passing an item of
     * another type with a matching ID throws ClassCastException. Within a list, indexOfFirst
     * replaces the first match. An ID found nowhere leaves the meal unchanged.
     */
    fun updateMealItem(mealItemToUpdate : MealItem) {
        // Iterates a snapshot from fetchMealItems, so replacing entries in the typed lists during
        // the loop does not disturb the iteration.
        this.fetchMealItems().forEachIndexed {index, mealItem ->
            if (mealItemToUpdate.uniqueID == mealItem.uniqueID) {
                if (mealItem is PlannerFood) {
                    val index = this.plannerFoods.indexOfFirst {
                        it.uniqueID == mealItem.uniqueID
                    }
                    this.plannerFoods[index] = (mealItemToUpdate as PlannerFood)
                } else if (mealItem is Food) {
                    val index = this.foods.indexOfFirst {
                        it.uniqueID == mealItem.uniqueID
                    }
                    this.foods[index] = (mealItemToUpdate as Food)
                } else if (mealItem is Recipe) {
                    val index = this.recipes.indexOfFirst {
                        it.uniqueID == mealItem.uniqueID
                    }
                    this.recipes[index] = (mealItemToUpdate as Recipe)
                } else if (mealItem is QuickItem) {
                    val index = this.quickItems.indexOfFirst {
                        it.uniqueID == mealItem.uniqueID
                    }
                    this.quickItems[index] = (mealItemToUpdate as QuickItem)
                }
            }
        }
    }

    /**
     * Prepares planner foods and recipes in place. Each planner food needs at least one serving,
     * and its first must be a Serving, or first() or the cast throws. The food's name is
     * rewritten, it gets this meal's UID for the day record's date, and its serving lists are
     * rebuilt. Each recipe needs at least one custom serving; exactly the first one is left
     * selected before its values are updated. Then its ingredients and the recipe itself get basic
     * servings. user.preferences must be set.
     */
    fun setPlannerFoodSetting(user: User, dailyRecord: DailyRecord, refactorText : TextRefactor) {
        // These are the meal's own lists, not copies, so every change below lands on the meal's
        // items.
        val plannerFoodsAdded = this.plannerFoods
        val recipesAdded = this.recipes

        plannerFoodsAdded.forEach {
            val serving = it.servings.first() as Serving
            it.name = refactorText.refactor(it.name, false)
            it.mealUID =
                Meal.generateMealUID(user.userID, this, dailyRecord.registrationDate)
            serving.fetchServingInGramsFromOunceForProteins(user.preferences!!, user.databaseLanguage)
            it.fetchListServingFromGeneralSearchV3(user, false, true)
            it.addBasicServings()
        }

        recipesAdded.forEach {
            it.name = refactorText.refactor(it.name, false)
            it.servingsCustom.forEach {
                it.isSelected = false
            }
            // select the first custom serving as the main one
            it.servingsCustom.first().isSelected = true
            it.updatingFoodValuesByRecipeServingAndNumberOfServings()
            it.foods.forEach {
                it.fetchListServingIngredientsPlanner(user)
                it.addBasicServings()
            }
            it.addBasicServings()
        }
    }

    /**
     * True when the highest selected meal type id is 2. Throws NullPointerException when mUser,
     * its diet or selectedMealTypes is null, and NoSuchElementException when that list is empty.
     */
    val lastMealIsLunch : Boolean get() {
        val lastMealID = mUser?.diet?.selectedMealTypes?.sortedByDescending { it }!!.first()
        return lastMealID == 2
    }

    val id : Int get() {
        return this.mealTypeModel.id
    }

    /**
     * Returns a fresh coin flip on every access, so two reads can disagree; store the value if it
     * must stay the same.
     */
    val includeRecipe : Boolean get() {
        return Random().nextBoolean()
    }

    /**
     * Always true when lunch is the last selected meal; otherwise a fresh coin flip on each read.
     */
    val includeSalad : Boolean get() {
        return if (lastMealIsLunch) true else Random().nextBoolean()
    }

    /**
     * Counts top-level items only; recipe ingredients are not counted.
     */
    val numberOfMealsItems : Int get() {
        return this.foods.count() + this.recipes.count() + this.quickItems.count() + this.plannerFoods.count()
    }

    /**
     * Meal foods, then each recipe's ingredients, then planner foods; quick items are left out.
     */
    fun getAllFoodsAndPlannerFoods() : ArrayList<Food> {
        var array = arrayListOf<Food>()
        array.addAll((this.foods))
        this.recipes.forEach { recipe ->
            array.addAll(recipe.foods)
        }
        array.addAll((this.plannerFoods))
        return array
    }

    /**
     * Meal foods and planner foods, without any recipe ingredients.
     */
    val allFoodsAndPlannerFoodsWithoutRecipeFoods : ArrayList<Food> get() {
        var array = arrayListOf<Food>()
        array.addAll((this.foods))
        array.addAll((this.plannerFoods))
        return array
    }

    /**
     * Foods and planner foods whose selectedSize is under 0.1: a size of 0.05 is listed, while 0.1
     * is not.
     */
    val allFoodsWithoutSize : ArrayList<Food> get() {
        val array = arrayListOf<Food>()
        this.foods.forEach { if (it.selectedSize < 0.1) { array.add(it) } }
        this.plannerFoods.forEach { if (it.selectedSize < 0.1) { array.add(it) } }
        return array
    }

    /**
     * Each recipe is converted with toFood and appended after foods and planner foods, so recipes
     * count as single foods rather than as their ingredients.
     */
    fun getFoodsAndPlannerFoodsAndRecipesLikeFoods() : ArrayList<Food> {
        var array = arrayListOf<Food>()
        array.addAll((this.foods))
        array.addAll((this.plannerFoods))
        val recipeLikeFoods = this.recipes.map {it.toFood()}
        array.addAll((recipeLikeFoods))
        return array
    }

    /**
     * False when the user selected no fruit; otherwise a fresh coin flip on each call.
     */
    fun includeFruits() : Boolean {
        return if (fetchSelectedFruits().isNotEmpty()) {
            Random().nextBoolean()
        } else { false }
    }

    /**
     * Prefixes each draft item with DOT_SPACE and joins the items with newlines, without a
     * trailing newline: ["a", "b"] becomes DOT_SPACE + "a", a newline, then DOT_SPACE + "b". Null
     * or empty draftItems give an empty string.
     */
    fun fetchDraftItemsWithBulletFormat(): String {
        var text = ""
        draftItems?.forEachIndexed { index, item ->
            text += if (index == draftItems!!.size - 1) "$DOT_SPACE$item" else "$DOT_SPACE$item\n"
        }
        return text
    }

    /**
     * Copies into a plain Meal, not the subclass, so is MainMeal checks on the copy are false and
     * the validators treat it as a non-main meal. Items are duplicated through their own copy
     * functions, while repetitiveMeals, draftItems, limits and type are shared.
     * plannerSuggestionTypeGenerated is not passed and takes its default of null. Use fetchClone
     * to keep the subclass.
     */
    fun copy(): Meal {
        return Meal(
            uid,
            dailyRecordID,
            targetCalories,
            targetProteins,
            targetCarbs,
            targetFats,
            registrationDateUTC,
            caloriesAccuracy,
            mealLimitsModel,
            mealTypeModel,
            this.foods.map { it.copyFood() }.toCollection(ArrayList()),
            this.recipes.map { it.copyRecipe() }.toCollection(ArrayList()),
            this.quickItems.map { it.copy() }.toCollection(ArrayList()),
            this.plannerFoods.map { it.copy() }.toCollection(ArrayList()),
            repetitiveMeals,
            draftItems,
            pictureURL = pictureURL,
            cardRotation = cardRotation,
            cardScale = cardScale,
            cardOffsetX = cardOffsetX,
            cardOffsetY = cardOffsetY,
            order = order,
            pictureUri = pictureUri,
            didDismissCopyView = didDismissCopyView
        )
    }

    /**
     * Removes the first item equal to mealItem from the list matching its type, testing
     * PlannerFood before Food as addMealItem does; equality is whatever the item classes define.
     */
    fun removeMealItem(mealItem: MealItem) {
        when (mealItem) {
            is PlannerFood -> {this.plannerFoods.remove(mealItem)}
            is Food -> {this.foods.remove(mealItem)}
            is Recipe -> {this.recipes.remove(mealItem)}
            is QuickItem -> {this.quickItems.remove(mealItem)}
        }
    }

    /**
     * Takes the weekday of the meal's date (Calendar numbering, Sunday = 1) and finds the first
     * repetitive entry for this meal type id whose weekDays include it. The meal repeats only if
     * that entry was created on or before the meal's day. Both dates are cut to the start of day
     * because realRegistrationDate carries the current time of day. Only the first matching entry
     * is considered.
     */
    fun isRepetitiveMeal(listRepetitiveMeal : List<RepetitiveMealModel>) : Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = realRegistrationDate
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        val repetitiveMeal = listRepetitiveMeal.firstOrNull { repetitiveMeal ->
            repetitiveMeal.mealID == mealTypeModel.id.toString() && repetitiveMeal.weekDays.contains(dayOfWeek)
        }
        return repetitiveMeal != null && repetitiveMeal.creationDate.toStartOfDay() <= realRegistrationDate.toStartOfDay()
    }

    /**
     * Filters for macroType "Beverage", the same test fetchSelectedBeverages uses.
     */
    fun fetchSelectedSaldas() : List<PlannerFood> {
        return this.mPlannerFoodsSelectedByUser.filter { it.macroType == "Beverage" }
    }

    /**
     * Foods the user selected with macroType exactly "Fruit".
     */
    fun fetchSelectedFruits() : List<PlannerFood> {
        return this.mPlannerFoodsSelectedByUser.filter { it.macroType == "Fruit" }
    }

    /**
     * False with no selected beverages; otherwise a fresh coin flip on each call.
     */
    fun includeBeverage() : Boolean {
        return if (fetchSelectedBeverages().isNotEmpty()) {
            Random().nextBoolean()
        } else { false }
    }

    fun fetchSelectedBeverages() : List<PlannerFood> {
        return mPlannerFoodsSelectedByUser.filter { it.macroType == "Beverage"}
    }

    /**
     * The target scaled by the meal's upper calorie limit plus one: 500 with 0.1 gives 550.
     * remainingUpperCal and upperCalTargetBasedOnPercentage measure against this.
     */
    val targetCaloriesLimit : Double get() {
        return this.targetCalories * (mealLimitsModel.upperLimitCalories + 1)
    }

    /**
     * Protein target scaled by the upper protein limit plus one; remainingUpperProt measures
     * against it.
     */
    val targetProtLimit : Double get() {
        return this.targetProteins * (mealLimitsModel.upperLimitProteins + 1)
    }

    /**
     * Carb target scaled by the upper carb limit plus one, used by remainingUpperCarb for both net
     * and total carbs.
     */
    val targetCarbsLimit : Double get() {
        return this.targetCarbs * (mealLimitsModel.upperLimitCarbs + 1)
    }

    /**
     * Fat target scaled by the upper fat limit plus one; remainingUpperFat measures against it.
     */
    val targetFatsLimit : Double get() {
        return this.targetFats * (mealLimitsModel.upperLimitFats + 1)
    }

    /**
     * Builds the stored model with an ID derived from the user ID, the date parsed from
     * dailyRecordID and this meal's uid. The model's date is that parsed date, not
     * registrationDateUTC. Null draftItems become an empty list, and the item lists are not part
     * of the model.
     */
    fun toMealModel(userID : String = UserSession.currentUser?.userID ?: "", dailyRecordID : String) : MealModel {
        // Uses realRegistrationDate, so dailyRecordID must hold a parsable day_month_year after
        // its first four characters, or this throws.
        val uid = MealModel.generateMealModelID(userID, realRegistrationDate, this.uid)

        return MealModel(
            uid,
            dailyRecordID,
            this.realRegistrationDate,
            this.targetCalories,
            this.targetProteins,
            this.targetCarbs,
            this.targetFats,
            this.caloriesAccuracy,
            this.mealLimitsModel.toMealLimitsModel(),
            this.mealTypeModel.toMealType(),
            this.repetitiveMeals?.toModel(uid),
            this.draftItems ?: emptyList(),
            this.pictureURL,
            this.cardRotation,
            this.cardScale,
            this.cardOffsetX,
            this.cardOffsetY,
            this.pictureUri,
            this.didDismissCopyView,
            this.order
        )
    }

    /**
     * Turns foods, recipes and planner foods, in that order, into plan sync items, each linked to
     * a MealModel of this meal; quick items are not sent. toMealModel runs once per item, so each
     * item gets its own model instance. The request carries the meal type id and the four targets.
     */
    fun toMealPlanSyncRequest(userID : String, dailyRecordID : String) : MealSolverRequest {
        val planItems = ArrayList(
            this.foods.map { it.toFoodModel().toFoodPlanItemSync(toMealModel(userID, dailyRecordID)) } +
                this.recipes.map { recipe ->
                    Log.d("Recipe_PlanSync", recipe.name)
                    recipe.toRecipeModel().toRecipePlanItemSync(toMealModel(userID, dailyRecordID))
                } +
                this.plannerFoods.map { it.toPlannerFoodModel().toPlannerFoodPlanItemSync(toMealModel(userID, dailyRecordID)) }
        )
        return MealSolverRequest(this.mealTypeModel.id, this.targetCalories, this.targetProteins, this.targetCarbs, this.targetFats, planItems)
    }

    fun toMigrate() : MealToMigrate {
        return MealToMigrate(uid, targetCalories, targetProteins, targetCarbs, targetFats, mealTypeModel)
    }

    /**
     * Adds one export row per item and sums calories and macros over all items, whether or not
     * they are eaten. Recipes use their updated values and export no brand; quick items export no
     * portion text. Portions use imperial mass and volume when the user prefers them, and
     * user.preferences must be set.
     */
    fun toMealExportExcel(user: User, context: Context) : MealExportExcel {
        val items = ArrayList<MealItemExportExcel>()
        val imperialMassVolume = user.preferences!!.metricPreferences.isImperialMassVolume
        var calories = 0.0
        var proteins = 0.0
        var carbs = 0.0
        var fats = 0.0
        this.foods.forEach { food ->
            val label = food.fetchNutritionLabelCalculated()
            calories += label.calories
            proteins += label.proteins
            carbs += label.carbs
            fats += label.fats
            items.add(MealItemExportExcel(food.name, food.brand, food.generateNumberForMainPortion(imperialMassVolume)))
        }
        this.plannerFoods.forEach { plannerFood ->
            val label = plannerFood.fetchNutritionLabelCalculated()
            calories += label.calories
            proteins += label.proteins
            carbs += label.carbs
            fats += label.fats
            items.add(MealItemExportExcel(plannerFood.name, plannerFood.brand, plannerFood.generateNumberForMainPortion(imperialMassVolume)))
        }
        this.recipes.forEach { recipe ->
            val label = recipe.fetchNutritionLabelCalculated(recipe.updatingFoodValuesByRecipeServingAndNumberOfServings())
            calories += label.calories
            proteins += label.proteins
            carbs += label.carbs
            fats += label.fats
            items.add(MealItemExportExcel(recipe.name, "", recipe.generateNumberForMainPortion(imperialMassVolume)))
        }
        this.quickItems.forEach { quickItem ->
            calories += quickItem.calories
            proteins += quickItem.proteins ?: 0.0
            carbs += quickItem.carbs ?: 0.0
            fats += quickItem.fats ?: 0.0
            items.add(MealItemExportExcel(quickItem.name, "", ""))
        }
        return MealExportExcel(mealTypeModel.fetchMealNameWithSelectedLanguage(context, user), items, calories, proteins, carbs, fats)
    }

    /**
     * Maps meal type ids to event names, with ids 1 and 3 both using a snacks name; an id outside
     * 0 to 4 throws Failure.InconsistentData.
     */
    fun getMealTypeForRechangesToLogEvent() : String {
        return when (mealTypeModel.id) {
            0 -> "breakfast"
            1 -> "snacks"
            2 -> "lunch"
            3 -> "snacks2"
            4 -> "dinner"
            else -> throw Failure.InconsistentData()
        }
    }

    /** [getMealTypeForRechangesToLogEvent] as the rechange screens read it, as a property. */
    @get:JvmName("mealTypeForRechangesToLogEvent")
    val mealTypeForRechangesToLogEvent: String
        get() = getMealTypeForRechangesToLogEvent()

    /**
     * Snake-case name for each meal type id; ids outside 0 to 4 throw Failure.InconsistentData.
     */
    val mealTypeSnakeCase : String get() = when (mealTypeModel.id) {
            0 -> "breakfast"
            1 -> "mid_morning"
            2 -> "lunch"
            3 -> "mid_afternoon"
            4 -> "dinner"
            else -> throw Failure.InconsistentData()
        }

    /**
     * Same names as getMealTypeForRechangesToLogEvent, but an unknown id gives an empty string
     * instead of throwing.
     */
    val fromShareEvent : String get() = when(this.mealTypeModel.id){
            0 -> "breakfast"
            1 -> "snacks"
            2 -> "lunch"
            3 -> "snacks2"
            4 -> "dinner"
            else -> ""
        }


    /**
     * Parses the date from dailyRecordID. The first four characters are skipped, and the rest must
     * be day_month_year separated by underscores, with the month counted from 1; fields after the
     * year are ignored. Only date fields are set, so the time of day stays at the current time. An
     * ID shorter than four characters, fewer than three fields or non-numeric parts throw.
     */
    val realRegistrationDate : Date get() {
        val name = dailyRecordID.substring(4, dailyRecordID.length)
        val fields = name.split("_")
        val day = fields[0]
        val month = fields[1]
        val year = fields[2]
        val calendar = Calendar.getInstance()
        calendar[Calendar.DATE] = day.toInt()
        // Calendar months count from 0, hence the minus one.
        calendar[Calendar.MONTH] = month.toInt() - 1
        calendar[Calendar.YEAR] = year.toInt()
        return calendar.time
    }

    fun printRequirements() {
    }

    /**
     * Picks the user's planner food option list for this meal type and converts each option to
     * Int. It sends them with the type's preparation time and the four targets truncated toward
     * zero, so a 512.9 calorie target goes out as 512. Ids outside 0 to 4 throw
     * Failure.InconsistentData.
     */
    @Throws(Failure.InconsistentData::class)
    fun fetchMealMusashiParam(user : User): MealRequestMusashiParams {
        val options =  when (this.mealTypeModel.id) {
            0 -> user.selectedPlannerFoodsBreakfast
            1 -> user.selectedPlannerFoodsMidMorning
            2 -> user.selectedPlannerFoodsLunch
            3 -> user.selectedPlannerFoodsMidAfternoon
            4 -> user.selectedPlannerFoodsDinner
            else -> throw (Failure.InconsistentData())
        }
        val timeMin = user.diet.mealProportions.fetchPreparationTime(mealTypeModel.id)
        val musashiParam = MealRequestMusashiParams(
            options.map { it.toInt() },
            timeMin,
            this.targetCalories.toInt(),
            this.targetProteins.toInt(),
            this.targetCarbs.toInt(),
            this.targetFats.toInt()
        )

        return musashiParam
    }

    /**
     * The main meals by their Spanish names, with their meal type ids (the mid-afternoon snack,
     * "Merienda", is id 3); plan events name the meal they focus by it.
     */
    enum class Type(val mealTypeId: Int) {
        /**
         * There is no entry for id 1, so a mid-morning meal has no Type.
         */
        Desayuno(0),
        Almuerzo(2),
        Merienda(3),
        Cena(4)
    }

    companion object {

        const val DOT = "\u2022"
        /**
         * Bullet prefix used by fetchDraftItemsWithBulletFormat: DOT followed by a tab and a
         * space.
         */
        const val DOT_SPACE = "$DOT\t "


        /**
         * Meal type ids 0, 1, 2 and 4; id 3 is left out.
         */
        val principalMeals: List<Int> = listOf(0, 1, 2, 4)
        /**
         * Every meal type id that createMeal and fetchUnSelectedMeals consider. It is a mutable
         * list shared by all callers, so adding to it changes which types count as unselected.
         */
        val allTypesOfMeals: ArrayList<Int> = arrayListOf(0, 1, 2, 3, 4)

        /**
         * Delegates to MealModel.generateMealModelID, passing the meal type id in the slot where
         * toMealModel passes the meal's uid.
         */
        fun generateMealUID(userID: String, meal: Meal, registrationDate: Date): String {
            return MealModel.generateMealModelID(
                userID,
                registrationDate,
                meal.mealTypeModel.id
            )
        }


        /**
         * Builds a ComplementaryMeal placeholder with uid and type 998, targets of -1, empty
         * lists, dated now and tied to the user's record ID for today. The limits and type come
         * from the factories called with 998.
         */
        fun createDummyMealIngredients(user : User) : Meal {
            val mealType = 998
            return ComplementaryMeal(
                998,
                DailyRecordModel.generateDailyRecordIDModel(Date(), user.userID),
                -1.0,
                -1.0,
                -1.0,
                -1.0,
                Date(),
                0.0,
                MealLimits.mealLimitisFactory(mealType),
                MealType.mealTypeFactory(mealType),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                arrayListOf(),
                null,
                null,
                null,
                0.0f,
                1f,
                0.0f,
                0.0f,
                null,
                false,
                0
            )
        }

        /**
         * Creates an empty meal of the requested type with targets scaled from the day record.
         * Each type has a base portion, and the portions of unselected types are spread over the
         * selected ones. With 0, 2 and 4 selected, the unselected 1 and 3 hold 0.2, so breakfast
         * gets 0.25 / 0.8 = 0.3125 and a 2000 calorie day gives 625. A proportion stored in the
         * user's diet for the type replaces this. Ids outside 0 to 4 throw Failure.UnknownError.
         */
        fun createMeal(dailyRecord: DailyRecord, mealTypeToCreate: Int, user: User, context: Context): Meal {
            val selectedMealTypes = user.diet.selectedMealTypes
            val unselectedMealTypes = allTypesOfMeals.sortedBy { it }.filter { mealType ->
                selectedMealTypes.isNullOrEmpty() || !selectedMealTypes.contains(mealType)
            }
            var unselectedBasePortion = 0.0
            unselectedMealTypes.forEach { unselectedBasePortion += Meal.fetchBasePortion(it) }
            // redistribute the portions of the meals the user did not select
            val adjustedPortion = fetchBasePortion(mealTypeToCreate) / (1 - unselectedBasePortion)
            val order = MealProportions.fetchOrder(mealTypeToCreate, user, context)
            val mealProportion = user.diet.mealProportions.firstOrNull { it.mealType == mealTypeToCreate }
            // The computed portion is narrowed to Float before it is used, so it carries Float
            // precision.
            val proportion: Double = (mealProportion?.proportion ?: adjustedPortion.toFloat()).toDouble()
            // Each target is rounded to a whole number: 2000 × 0.3125 = 625.0, and 150 × 0.3125 =
            // 46.875 becomes 47.0.
            val targetCalories = (dailyRecord.mealProgress.targetCalories * proportion).roundToInt().toDouble()
            val targetCarbs = (dailyRecord.mealProgress.targetCarbs * proportion).roundToInt().toDouble()
            val targetFats = (dailyRecord.mealProgress.targetFats * proportion).roundToInt().toDouble()
            val targetProteins = (dailyRecord.mealProgress.targetProteins * proportion).roundToInt().toDouble()
            return when (mealTypeToCreate) {
                0 -> Breakfast(mealTypeToCreate, dailyRecord.dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats,
                    dailyRecord.realRegistrationDate, 0.0,
                    MealLimits.mealLimitisFactory(mealTypeToCreate),
                    MealType.mealTypeFactory(mealTypeToCreate), arrayListOf(), arrayListOf(),
                    arrayListOf(), arrayListOf(), null, null, null, 0.0f, 1.0f, 0.0f, 0.0f, null, false,
                    order)
                1 -> MidMorning(mealTypeToCreate, dailyRecord.dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats,
                    dailyRecord.realRegistrationDate, 0.0,
                    MealLimits.mealLimitisFactory(mealTypeToCreate),
                    MealType.mealTypeFactory(mealTypeToCreate), arrayListOf(), arrayListOf(),
                    arrayListOf(), arrayListOf(), null, null, null, 0.0f, 1.0f, 0.0f, 0.0f, null, false,
                    order)
                2 -> Lunch(mealTypeToCreate, dailyRecord.dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats,
                    dailyRecord.realRegistrationDate, 0.0,
                    MealLimits.mealLimitisFactory(mealTypeToCreate),
                    MealType.mealTypeFactory(mealTypeToCreate), arrayListOf(), arrayListOf(),
                    arrayListOf(), arrayListOf(), null, null, null, 0.0f, 1.0f, 0.0f, 0.0f, null, false,
                    order)
                3 -> MidAfternoon(mealTypeToCreate, dailyRecord.dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats,
                    dailyRecord.realRegistrationDate, 0.0,
                    MealLimits.mealLimitisFactory(mealTypeToCreate),
                    MealType.mealTypeFactory(mealTypeToCreate), arrayListOf(), arrayListOf(),
                    arrayListOf(), arrayListOf(), null, null, null, 0.0f, 1.0f, 0.0f, 0.0f, null, false,
                    order)
                4 -> Dinner(mealTypeToCreate, dailyRecord.dailyRecordID, targetCalories, targetProteins, targetCarbs, targetFats,
                    dailyRecord.realRegistrationDate, 0.0,
                    MealLimits.mealLimitisFactory(mealTypeToCreate),
                    MealType.mealTypeFactory(mealTypeToCreate), arrayListOf(), arrayListOf(),
                    arrayListOf(), arrayListOf(), null, null, null, 0.0f, 1.0f, 0.0f, 0.0f, null, false,
                    order)
                else -> throw Failure.UnknownError("Se esta intentando crear un meal con un ID que no existe")
            }
        }

        /**
         * The base portions add up to one across the five types. Any other id gets 0, so it adds
         * nothing to the unselected share.
         */
        fun fetchBasePortion(mealType : Int) : Double {
            return when (mealType) {
                0 -> 0.25
                1 -> 0.1
                2 -> 0.325
                3 -> 0.1
                4 -> 0.225
                else -> 0.0
            }

        }

        /**
         * Same unselected list that createMeal builds: the ids 0 to 4, in order, that the user did
         * not select, or all five when the selection is null or empty.
         */
        fun fetchUnSelectedMeals(user: User) : List<Int> {
            val unselectedMeals = arrayListOf<Int>()
            allTypesOfMeals.sortedBy { it }.forEach {
                if (user.diet.selectedMealTypes.isNullOrEmpty() || user.diet.selectedMealTypes?.contains(it) == false) {
                    unselectedMeals.add(it)
                }
            }
            return unselectedMeals
        }

        /**
         * Checks a whole day's meals against the day record's targets: calories first, then
         * proteins, carbs and fats. Stops at the first failure with MealGenerationTimeExpired.
         */
        @Throws(Failure.MealGenerationTimeExpired::class)
        fun validateCaloriesAndMacrosToAllDay(meals : ArrayList<Meal>, user : User, dailyRecord: DailyRecord, context: Context) {
            validateCaloriesWithMealsToAllDay(meals, dailyRecord)
            validateMacrosWithMealsToAllDay(meals, user, dailyRecord, context)
        }

        @Throws(Failure.MealGenerationTimeExpired::class)
        private fun validateMacrosWithMealsToAllDay(meals :ArrayList<Meal>,user: User, dailyRecord : DailyRecord, context : Context) {
            validateProtsWithMealsForAllDay(meals, user, dailyRecord, context)
            validateCarbsWithMealsForAllDay(meals, user, dailyRecord, context)
            validateFatsWithMealsForAllDay(meals, user, dailyRecord, context)
        }

        /**
         * The sum of all meal totals must be within ten percent of the day target, ends included:
         * a 2000 target accepts 1800 to 2200.
         */
        @Throws(Failure.MealGenerationTimeExpired::class)
        private fun validateCaloriesWithMealsToAllDay(meals :ArrayList<Meal>, dailyRecord : DailyRecord) {
            val finalCalories = dailyRecord.mealProgress.targetCalories
            val totalCalories = meals.sumOf { it.totalCalories }
            val relativeChange = ((totalCalories - finalCalories) / finalCalories)
            val upperLimit = 0.1
            val lowerLimit = -0.1

            if (relativeChange < lowerLimit || relativeChange > upperLimit) {
                println("fallo en change calories MEALS $relativeChange")
                throw (Failure.MealGenerationTimeExpired())
            }
        }

        /**
         * Band from the MealLimits day limits for the user's distribution; a total exactly on a
         * limit fails.
         */
        @Throws(Failure.MealGenerationTimeExpired::class)
        private fun validateProtsWithMealsForAllDay(meals : ArrayList<Meal>, user: User, dailyRecord: DailyRecord, context: Context) {
            val finalProteins = dailyRecord.mealProgress.targetProteins
            val totalProteins = meals.sumOf { it.totalProteins }
            val relativeChange = ((totalProteins - finalProteins) / finalProteins)

            val lowerLimit = MealLimits.fetchDayLowerLimitProts(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            val upperLimit = MealLimits.fetchDayUpperLimitProts(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            Log.d("lowerProteins", lowerLimit.toString())
            Log.d("upperProteins", upperLimit.toString())
            if (relativeChange <= lowerLimit || relativeChange >= upperLimit) {
                println("fallo en change PROTEINS MEALS $relativeChange")
                throw (Failure.MealGenerationTimeExpired())
            }
        }

        /**
         * Keto sums net carbs, each meal's floored per item; other distributions sum total carbs.
         * Unlike proteins, the band ends are included here.
         */
        @Throws(Failure.MealGenerationTimeExpired::class)
        private fun validateCarbsWithMealsForAllDay(meals : ArrayList<Meal>, user: User, dailyRecord: DailyRecord, context: Context) {
            val finalCarbs = dailyRecord.mealProgress.targetCarbs
            val macrosDistributionType = user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType
            var totalCarbs = 0.0
            if (macrosDistributionType == "Keto") {
                totalCarbs = meals.sumOf { it.totalNetCarbs }
            } else {
                totalCarbs = meals.sumOf { it.totalCarbs }
            }

            val relativeChange = ((totalCarbs - finalCarbs) / finalCarbs)

            val lowerLimit = MealLimits.fetchDayLowerLimitCarbs(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            val upperLimit = MealLimits.fetchDayUpperLimitCarbs(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            Log.d("upperCarbs", upperLimit.toString())
            Log.d("lowerCarbs", lowerLimit.toString())

            if (relativeChange < lowerLimit || relativeChange > upperLimit) {
                println("fallo en change carbs MEALS $relativeChange")
                throw (Failure.MealGenerationTimeExpired())
            }
        }

        /**
         * Fat band from MealLimits.fetchLowerLimitFats and fetchUpperLimitFats for the user's
         * distribution, ends included.
         */
        @Throws(Failure.MealGenerationTimeExpired::class)
        private fun validateFatsWithMealsForAllDay(meals : ArrayList<Meal>, user : User, dailyRecord: DailyRecord, context: Context) {
            val finalFats = dailyRecord.mealProgress.targetFats
            val totalFats = meals.sumOf { it.totalFats }
            val relativeChange = ((totalFats - finalFats) / finalFats)

            val lowerLimit = MealLimits.fetchLowerLimitFats(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            val upperLimit = MealLimits.fetchUpperLimitFats(user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType)
            Log.d("lowerFats", lowerLimit.toString())
            Log.d("upperFsats", upperLimit.toString())
            if (relativeChange < lowerLimit || relativeChange > upperLimit) {
                println("fallo en change fats MEALS $relativeChange")
                throw (Failure.MealGenerationTimeExpired())
            }
        }

    }

}
