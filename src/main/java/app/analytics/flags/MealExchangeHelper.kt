/*
 * Picks a replacement planner food for a meal item with calories close to the item's, and
 * separately tunes two protein foods. exchangeFood narrows the caller's planner foods to the
 * item's macro type and drops any already in the meal by name or with no serving size. It then
 * draws candidates at random, accepting one whose calories fall in a band around the item's, or
 * rescaling its servings step by step until one does. adjustProteinPortions reads mUser's
 * preferences and edits the list it is given in place; exchangeFood works only on its arguments.
 */
package app.analytics.flags

import android.content.Context
import android.util.Log
import app.locale.RoundingMode2
import app.ui.actions2.SerializationUtils
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.isImperialMassVolume
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import units.UnitConverter
import kotlin.math.abs

/**
 * appPreferences and context are plain constructor parameters, not properties, and the class body
 * never reads them.
 */
class MealExchangeHelper(
    val mUser: User,
    val dailyRecord: DailyRecord,
    val mealItems: ArrayList<MealItem>,
    val recipes: ArrayList<Recipe>,
    val foods: ArrayList<Food>,
    val plannerFoods: ArrayList<PlannerFood>,
    val allFoods: ArrayList<Food>,
    val userSelectedFoods: List<PlannerFood>,
    appPreferences: AppPreferences,
    context: Context
) {

    val selectedPlannerFoods = arrayListOf<PlannerFood>()
    /**
     * A separate list from userSelectedFoods, filled in init, so adding or removing here leaves
     * the caller's list alone; the elements themselves are the same objects.
     */
    val plannerFoodsCopy = arrayListOf<PlannerFood>()
    val exchangeCandidates = arrayListOf<PlannerFood>()
    val excludedFoods = arrayListOf<PlannerFood>()
    val filteredFoods = ArrayList<PlannerFood>()
    val sortedFoods = ArrayList<PlannerFood>()
    val exchangedFoods = ArrayList<PlannerFood>()
    val selectedIndex = -1


    init {
        plannerFoodsCopy.clear()
        plannerFoodsCopy.addAll(userSelectedFoods)
    }


    /**
     * Only when the list holds at most three "Proteins" items and both firestoreId "5" and "6" are
     * among them are those two marked includeInLunch with the same maxSize; otherwise nothing
     * changes. The items are changed in place, so the caller's list sees the new values.
     */
    fun adjustProteinPortions(arrayList: java.util.ArrayList<PlannerFood>) {
        val proteinFoodsInFoodExchangeList =
            arrayList.filter { it.plannerCategoryRaw == "Proteins" }
        val food1 =
            proteinFoodsInFoodExchangeList.firstOrNull { it.firestoreId == "5" }
        val food2 =
            proteinFoodsInFoodExchangeList.firstOrNull { it.firestoreId == "6" }
        if (proteinFoodsInFoodExchangeList.size <= 3 && food2 != null && food1 != null) {
            // 14.1096 is used for imperial mass/volume preferences and 400.0 otherwise;
            // preferences!! throws if the user has none, but this runs only once both foods are
            // found.
            val maxSize =
                if (mUser.preferences!!.metricPreferences.isImperialMassVolume) 14.1096 else 400.0
            food2.apply {
                includeInLunch = true
                this.maxSize = maxSize
            }
            food1.apply {
                includeInLunch = true
                this.maxSize = maxSize
            }
            Log.d("PROTEINSSSS", food1.maxSize.toString())
            Log.d("PROTEINSSSS", food2.maxSize.toString())
        }
    }


    /*
    ====================================================================================================
    ===================================================== CALCULATING SIZES=================================================
    =====================================================================================================
    **/


    @Throws(Failure.ExchangeFoodError::class)
    fun exchangeFood(
        mealItemToExchange: MealItem,
        meal: Meal,
        plannerFoodsSelectedByUser:  @JvmSuppressWildcards java.util.ArrayList<PlannerFood>
    ): PlannerFood {
        // Kotlin requires every branch of the when below to assign both vals or throw.
        val currentMacro: String
        val caloriesOfItemToExchange: Double

        // Recipes fail at once with "isRecipe". Any other type outside PlannerFood and Food gets
        // "#N/A", as does a null macroType, so those cases fail with "failMacrotype" below.
        when (mealItemToExchange) {
            is PlannerFood -> {
                val nutritionLabel = mealItemToExchange.fetchNutritionLabelCalculated()
                currentMacro = mealItemToExchange.macroType ?: "#N/A"
                caloriesOfItemToExchange = nutritionLabel.calories
            }

            is Food -> {
                val nutritionLabel = mealItemToExchange.fetchNutritionLabelCalculated()
                currentMacro = mealItemToExchange.macroType ?: "#N/A"
                caloriesOfItemToExchange = nutritionLabel.calories
            }

            is Recipe -> {
                throw (Failure.ExchangeFoodError("isRecipe"))
            }

            else -> {
                currentMacro = "#N/A"
                caloriesOfItemToExchange = 0.0
            }

        }
        if (currentMacro == "#N/A") {
            throw (Failure.ExchangeFoodError("failMacrotype"))
        }

        //Filter the array by macrtoype
        val filteredArrayList1 = arrayListOf<PlannerFood>()
        for (i in plannerFoodsSelectedByUser) {

            // A candidate is kept when its macroType equals the item's exactly or when tl.p_2.L0
            // returns true for the two types with false as the third argument.
            if (i.macroType == currentMacro || tl.p_2.L0(currentMacro, i.macroType, false)) {
                filteredArrayList1.add(i)
            }
        }

        //Removing planned foods that are already in the meal
        val filteredArrayList2 = arrayListOf<PlannerFood>()

        // Meal membership goes by name only: any food in
        // meal.allFoodsAndPlannerFoodsWithoutRecipeFoods with the same name drops the candidate,
        // whatever its other fields.
        l1@ for (i in filteredArrayList1) {
            val currentMealFood = i // PlannerFood
            val arrayOfItemsOfCurrentMeal = meal.allFoodsAndPlannerFoodsWithoutRecipeFoods
            if (arrayOfItemsOfCurrentMeal.any { it.name == (currentMealFood.name) }) {
                continue@l1
            } else {
                filteredArrayList2.add(i)
            }
        }


        val filteredPlannerFoods = ArrayList(filteredArrayList2)
        // Foods whose selected serving has no size (zero or negative) cannot be exchanged.
        filteredPlannerFoods.removeIf { it.selectedServing.size <= 0.0 }

        val deviationPercentage = 0.2

        var newCaloriesExchange: PlannerFood? = null



        // The accepted band is ±20% of the item's calories widened by 30 each way, with the lower
        // end clamped at 0. For example, 200 calories gives 130..270, and 20 calories gives -14
        // (raised to 0) up to 54.
        val maxCalories = caloriesOfItemToExchange * (1 + deviationPercentage) + 30
        var minCalories = caloriesOfItemToExchange * (1 - deviationPercentage) - 30
        if (minCalories < 0) {
            minCalories = 0.0
        }

        Log.d(
            "EXCHANGEFOOD",
            "\n current name -> ${mealItemToExchange.name} \n calories -> $caloriesOfItemToExchange \n minCalories:$minCalories \n maxCalories:$maxCalories"
        )



        // With an empty pool the search is skipped and the method goes straight to the throw at
        // the end.
        if (filteredPlannerFoods.isNotEmpty()) {
            // Each pass draws one candidate; the loop ends on acceptance, through the break or the
            // assignment at the bottom, or when the pool runs out.
            while (filteredPlannerFoods.isNotEmpty() && newCaloriesExchange == null) {
                // The serving changes below are made on the object copyOf returns, and that object
                // is what the method returns.
                val posibleNewCalories = SerializationUtils.copyOf(filteredPlannerFoods.random())

                filteredPlannerFoods.remove(posibleNewCalories)
                val calories = posibleNewCalories.fetchNutritionLabelCalculated().calories

                Log.d("EXCHANGEFOOD", "-------------------")
                Log.d("EXCHANGEFOOD", "\n name -> ${posibleNewCalories.name}  \n calories -> ${calories}")

                //Si las calorias estan entre las calorias minimas y las maximas
                if (calories in minCalories..maxCalories) {
                    // Already inside the band, so the candidate is accepted at its current
                    // serving.
                    newCaloriesExchange = posibleNewCalories
                    break

                } else if (calories > maxCalories) { //Si las calorias de este nuevo item son mayores que las calorias maximas

                    //Reduce the amount of the food
                    var fitCondition = true
                    // Too many calories: each pass tries a size one more sizeIntervals step
                    // smaller. With selectedServing.size 100 and sizeIntervals 10, the passes try
                    // 90, 80, 70…, i.e. 0.9, 0.8, 0.7 servings before formatServings and rounding
                    // down.
                    var numberOfDecrement = 1
                    val equivalencesList = arrayListOf<Pair<String, Double>>()


                    while (fitCondition) {
                        val size =
                            posibleNewCalories.selectedServing.size - (posibleNewCalories.sizeIntervals * numberOfDecrement)
                        // Stops once the next size would go under minSize, so no serving below it
                        // is tried.
                        if (size < posibleNewCalories.minSize) break
                        posibleNewCalories.selectedNumberOfServingsRaw =
                            UnitConverter.formatServings(size / posibleNewCalories.selectedServing.size).toString()

                        posibleNewCalories.fitSelectedSizeToNearestMultiple(RoundingMode2.DOWN)


                        val newNutritionLabel = posibleNewCalories.fetchNutritionLabelCalculated()
                        val newCalories = newNutritionLabel.calories

                        // Each step that lands in the band is recorded as its servings string with
                        // its distance from the original calories.
                        if (newCalories in minCalories..maxCalories) {
                            equivalencesList.add(
                                Pair(
                                    posibleNewCalories.selectedNumberOfServingsRaw,
                                    (abs(caloriesOfItemToExchange - newNutritionLabel.calories))
                                )
                            )
                        }
                        // The loop also ends once the calories reach minCalories or less.
                        if (newNutritionLabel.calories <= minCalories) fitCondition = false

                        Log.d("EXCHANGEFOOD", "\n newCalories -> ${newNutritionLabel.calories}")
                        Log.d("EXCHANGEFOOD","\n newSelectednumberServings -> ${posibleNewCalories.selectedNumberOfServingsRaw}")
                        numberOfDecrement++
                    }
                    // No step fitted, so the candidate is dropped and the next one is drawn, with
                    // newCaloriesExchange still null.
                    if (equivalencesList.isEmpty()) continue

                    // The smallest distance wins. On a tie, firstOrNull takes the earliest step,
                    // which here is the larger serving. The !! cannot fail, since near comes from
                    // the same list.
                    val near = equivalencesList.minOf { it.second }
                    val closer = equivalencesList.firstOrNull { it.second == near }!!
                    // Only the servings string is set back to the winning step;
                    // fitSelectedSizeToNearestMultiple is not called again after it.
                    posibleNewCalories.selectedNumberOfServingsRaw = closer.first


                } else if (calories < minCalories) { // Si las calorias del nuevo item son menores que las calorias minimas

                    //Augment the amount of the food
                    var fitCondition = true
                    // Too few calories: mirrors the loop above, stepping sizes up by
                    // sizeIntervals, stopping above maxSize, rounding UP, and ending once the
                    // calories reach maxCalories.
                    var numberOfIncrements = 1
                    var newCalories: Double
                    val equivalencesList = arrayListOf<Pair<String, Double>>()
                    while (fitCondition) {
                        val size =
                            posibleNewCalories.selectedServing.size + (posibleNewCalories.sizeIntervals * numberOfIncrements)
                        if (size > posibleNewCalories.maxSize) break
                        posibleNewCalories.selectedNumberOfServingsRaw =
                            UnitConverter.formatServings(size / posibleNewCalories.selectedServing.size).toString()


                        posibleNewCalories.fitSelectedSizeToNearestMultiple(RoundingMode2.UP)
                        val newNutritionLabel = posibleNewCalories.fetchNutritionLabelCalculated()
                        newCalories = newNutritionLabel.calories
                        numberOfIncrements++

                        if (newCalories in minCalories..maxCalories) {
                            equivalencesList.add(
                                Pair(
                                    posibleNewCalories.selectedNumberOfServingsRaw,
                                    (abs(caloriesOfItemToExchange - newNutritionLabel.calories))
                                )
                            )
                        }

                        if (newNutritionLabel.calories >= maxCalories) fitCondition = false

                        Log.d("EXCHANGEFOOD", "\n newCalories2 -> ${newNutritionLabel.calories}")
                        Log.d("EXCHANGEFOOD","\n newSelectednumberServings -> ${posibleNewCalories.selectedNumberOfServingsRaw}")

                    }

                    if (equivalencesList.isEmpty()) continue
                    val near = equivalencesList.minOf { it.second }
                    // On a tie the earliest step wins, which here is the smaller serving.
                    val closer = equivalencesList.firstOrNull { it.second == near }!!
                    posibleNewCalories.selectedNumberOfServingsRaw = closer.first

                } else {
                    // Reached only when calories is NaN, since every comparison above is then
                    // false; the candidate is skipped.
                    continue
                }


                // A rescaled candidate is taken here, and the while condition then ends the loop.
                newCaloriesExchange = posibleNewCalories
            }
            Log.d("EXCHANGEFOOD", "\n Best newCalories -> ${newCaloriesExchange?.fetchNutritionLabelCalculated()?.calories}")
            Log.d("EXCHANGEFOOD","\n Best newSelectednumberServings -> ${newCaloriesExchange?.selectedNumberOfServingsRaw}")
        }

        // Thrown when no food survived the filters and also when every candidate was tried without
        // finding a fitting size.
        if (newCaloriesExchange == null) {
            throw (Failure.ExchangeFoodError("emptyArrayPosibleFoods"))
        }
        return newCaloriesExchange
    }


}
