/*
 * Holds a user's diet settings (goal, start and target weights, planner flags, chosen meal types
 * and their proportions) as a mutable serializable value, and copies them field for field into a
 * DietModel through toModel. Its methods read the goal string and the user's metric preference to
 * build the weight lists shown in pickers, in kilograms or pounds.
 * fetchMealTagToRecipeServiceWithSelectedMealTypes turns each meal of a daily record into a recipe
 * planner request with calorie and macro bands around that meal's targets. Companion helpers look
 * up titles for stored integer codes and compute a maintenance weight band.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DietModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MaxAndMinRecipePlanner
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.MealRequestRecipePlanner
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.VarietyLevel
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases.Goal
import constants.MealType
import app.locale.SuggestionType
import app.data.preferences.AppPreferences
import appcontext.AppContextProvider
import java.io.Serializable
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import support.Helpers

@Keep
data class Diet(
    var creationDate: Date,
    var isPlannerOn: Boolean,
    var requireUpdatePlan:Boolean,
    var plannerSuggestionType: Int,
    var isUsingEquivalentServingSizes: Boolean,

    val numberOfMeals: Int,

    var goal: String,
    var targetWeight: Double,
    var initialWeight: Double,
    var weightChangeVelocity: String,
    var selectedMealTypes: ArrayList<Int>,
    var mealProportions: ArrayList<MealProportions>,
    var mealVarietyLevel: String?,

    val phaseStartDateUTC:Date?

) : Serializable {

    /**
     * [isPlannerOn] asked as a question, as the food picker screens call it. Its JVM name keeps it
     * apart from the property's getter and out of the documents written from the getters.
     */
    @JvmName("checkPlannerOn")
    fun isPlannerOn(): Boolean = isPlannerOn

    /** [isPlannerOn] under the name the premium sync turns it off by (kept out of the documents too). */
    var plannerOn: Boolean
        @JvmName("plannerOnFlag") get() = isPlannerOn
        @JvmName("plannerOnFlag") set(value) { isPlannerOn = value }
    /**
     * Only "Ganar Peso" and "Perder Peso" are matched; "Mantener Peso" and any other or unknown
     * string fall to MAINTAIN_WEIGHT.
     */
    fun fetchGoalPhase(): Goal {
        return when (goal) {
            "Ganar Peso" -> Goal.GAIN_WEIGHT
            "Perder Peso" -> Goal.LOSS_WEIGHT
            else -> Goal.MAINTAIN_WEIGHT
        }
    }
    /**
     * The stored weight is converted with Helpers.convertKgToLb only when imperial mass is
     * selected; otherwise it is returned as stored.
     */
    fun fetchTargetWeightWithSelectedMetric(metricPreferences: MetricPreferences): Double {
        return if (metricPreferences.isImperialMassVolume) Helpers.convertKgToLb(targetWeight, false) else targetWeight
    }
    fun fetchInitialWeightWithSelectedMetric(metricPreferences: MetricPreferences): Double {
        return if (metricPreferences.isImperialMassVolume) Helpers.convertKgToLb(initialWeight, false) else initialWeight
    }

    /**
     * Reads goal and weights from userCopy.diet rather than from this instance, so the two must
     * agree. Example in kg: losing weight with target 70 gives "71".."200"; gaining with target 80
     * gives "30".."78", because until excludes the end and one more is subtracted. A goal string
     * matching none of the three branches returns an empty list.
     */
    fun fetchInitialWeightRange(userCopy: User): ArrayList<String>
    {

        // Throws if the user has no preferences.
        val userKGLB = userCopy.preferences!!.metricPreferences.isImperialMassVolume

        val initialWeightRange = ArrayList<String>()


        if(userCopy.diet.goal=="Perder Peso"){
            if(userKGLB){
                for(i in (Helpers.convertKgToLb(userCopy.diet.targetWeight,true).toInt() + 1)..442){
                    initialWeightRange.add("$i")
                }
            }else{
                for(i in (userCopy.diet.targetWeight.toInt() + 1)..200){
                    initialWeightRange.add("$i")
                }
            }
        }else if(userCopy.diet.goal=="Ganar Peso"){
            if(userKGLB){
                for(i in 66 until (Helpers.convertKgToLb(userCopy.diet.targetWeight,true).toInt() - 1)){
                    initialWeightRange.add("$i")
                }
            }else{
                for(i in 30 until (userCopy.diet.targetWeight.toInt() - 1)){
                    initialWeightRange.add("$i")
                }
            }
        }else if(userCopy.diet.goal=="Mantener Peso"){
            if(userKGLB){
                for(i in 66..442){
                    initialWeightRange.add("$i")
                }
            }else{
                for(i in 30..200){
                    initialWeightRange.add(("$i"))
                }
            }
        }

        return  initialWeightRange

    }

    /** getPlannerSuggestionValueWithoutBothSelection() as a property (0 recipes, 1 simple foods). */
    @get:JvmName("plannerSuggestionValueWithoutBothSelection")
    val plannerSuggestionValueWithoutBothSelection: Int
        get() = getPlannerSuggestionValueWithoutBothSelection()

    /**
     * A stored type of 2 is reported as 1; every other value, including unknown ones, passes
     * through unchanged.
     */
    fun getPlannerSuggestionValueWithoutBothSelection():  Int {
        var value =  plannerSuggestionType
        if(value==2){
            value = 1
        }
        return value
    }

    // Returns string resource ids
    fun fetchGoalValue(): Int {
        return when (goal) {
            "Ganar Peso" -> 2132018840
            "Perder Peso" -> 2132019352
            else -> R.string.maintain_weight
        }
    }

    /**
     * For any goal except "Mantener Peso", the bounds come from the user's goal weight limits for
     * the initial weight, widened so the current target always lies inside. Example in kg: limits
     * 60 and 75 with target 78 give "60".."78". With imperial mass selected, both kilogram bounds
     * are converted and truncated before the loop.
     */
    fun fetchTargetWeightRange(user: User): ArrayList<String>
    {
        val  userKGLB = user.preferences!!.metricPreferences.isImperialMassVolume
        val list =   ArrayList<String>()
        if(user.diet.goal=="Mantener Peso"){
            if(userKGLB){
                for(i in 66..442) { list.add("$i") }
            }else {
                for (i in 30..200) {
                    if(user.diet.targetWeight.toInt()==i){
                        list.add("$i")
                    }else{
                        list.add("$i")
                    }
                }
            }
        }else{
            val minWeight = user.fetchGoalWeightMin(user.diet.initialWeight)
            val maxWeight = user.fetchGoalWeightMax(user.diet.initialWeight)

            val fetchGoalWeightMin = min(minWeight.toDouble(), user.diet.targetWeight).toInt()
            val fetchGoalWeightMax = max(maxWeight.toDouble(), user.diet.targetWeight).toInt()

            println("fetchGoalWeightMin $fetchGoalWeightMin")
            println("fetchGoalWeightMinLBS ${ Helpers.convertKgToLb(fetchGoalWeightMin.toDouble(),true)}")

            println("fetchGoalWeightMax $fetchGoalWeightMax")
            println("fetchGoalWeightMaxLBS ${ Helpers.convertKgToLb( fetchGoalWeightMax.toDouble(),true)}")
            if(userKGLB){
                for(i in Helpers.convertKgToLb(fetchGoalWeightMin.toDouble(),true).toInt()..Helpers.convertKgToLb(fetchGoalWeightMax.toDouble(),true).toInt()){
                    list.add("$i")
                }
            }else{
                for(i in fetchGoalWeightMin..fetchGoalWeightMax) list.add("$i")
            }
        }
        return list
    }

    /**
     * Null stays null; only an empty string is replaced by the medium variety type.
     */
    fun getMealVarietyValidated() : String?{
        return mealVarietyLevel?.let { variety -> if(variety.isEmpty()) VarietyLevel.MEDIUM.type else variety }

    }

    /**
     * Keeps the meal types whose proportion is non-zero, in the order of mealProportions.
     */
    fun getMealProportionsEnabled(): List<Int>{
        val mealProportionByFilter = mealProportions.filter { it.proportion !=0F }
        val mealTypeFiltered = mealProportionByFilter.map { it.mealType }
        return mealTypeFiltered
    }

    /**
     * Falls back to defaults built from the given meal types, not from the selectedMealTypes
     * field, and only when mealProportions is empty; a non-empty list is returned as is.
     */
    fun fetchMealProportionsValidated(selectedMealTypes: ArrayList<Int>): List<MealProportions>{
        return mealProportions.ifEmpty { MealProportions.Companion.fetchArrayMealProportionsByDefaultValues(selectedMealTypes,null,AppContextProvider.getContext()) }
    }

    fun toModel(): DietModel {
        return DietModel(
            creationDate = creationDate,
            isPlannerOn = isPlannerOn,
            requireUpdatePlan = requireUpdatePlan,
            plannerSuggestionType = plannerSuggestionType,
            isUsingEquivalentServingSizes = isUsingEquivalentServingSizes,
            numberOfMeals = numberOfMeals,
            goal = goal,
            targetWeight = targetWeight,
            initialWeight = initialWeight,
            weightChangeVelocity = weightChangeVelocity,
            selectedMealTypes = selectedMealTypes,
            mealProportions = mealProportions,
            mealVarietyLevel = mealVarietyLevel,
            phaseStartDateUTC = phaseStartDateUTC
        )
    }

    /**
     * Builds one request per meal of dailyRecord.mealProgress, in that order, each meal's targets
     * coming from Meal.createMeal for the same record and user. An unknown meal type id aborts the
     * whole call with Failure.InconsistentData, so no partial list is returned.
     */
    @Throws(Failure.InconsistentData::class)
    fun fetchMealTagToRecipeServiceWithSelectedMealTypes(
        dailyRecord: DailyRecord,
        isForRechanges: Boolean,
        user:User,
        sharedPreferencesDraleto: AppPreferences,
        context: Context
    ): List<MealRequestRecipePlanner>{
        val mealsForService = mutableListOf<MealRequestRecipePlanner>()
        dailyRecord.mealProgress.meals.forEach {
            val meal = Meal.Companion.createMeal(
                dailyRecord = dailyRecord,
                mealTypeToCreate = it.mealTypeModel.id,
                user = user,
                context = context
            )



            println("MEAL TARGET CALORIES ${meal.targetCalories}")
            println("MEAL TARGET Proteins ${meal.targetProteins}")
            println("MEAL TARGET CARBS ${meal.targetCarbs}")
            println("MEAL TARGET FATS ${meal.targetFats}")




            // Ids 0 to 4 pick the user's food list for that meal; other ids get an empty list here
            // and then hit the throw below.
            val selectedPlannerFoods = when(meal.mealTypeModel.id){
                0 -> user.selectedPlannerFoodsBreakfast
                1 -> user.selectedPlannerFoodsMidMorning
                2 -> user.selectedPlannerFoodsLunch
                3 -> user.selectedPlannerFoodsMidAfternoon
                4 -> user.selectedPlannerFoodsDinner
                else -> listOf()
            }


            // An empty per-meal list falls back to the user's general planner food selection.
            val selectedPlannerFoodsValidateEmpty : List<String> = selectedPlannerFoods.ifEmpty { user.selectedPlannerFoods }


            // Each stored id must parse as an integer; toInt throws NumberFormatException on
            // anything else.
            val serializedUserFoodSelected = selectedPlannerFoodsValidateEmpty.map {
                return@map it.toInt()
            }

            val mealType : String
            when(meal.mealTypeModel.id){
                0 -> {
                    mealType = "breakfast"
                }
                1 -> {
                    mealType = "midMorning"
                }
                2 -> {
                    mealType = "lunch"
                }
                3 -> {
                    mealType = "midAfternoon"
                }
                4 -> {
                    mealType = "dinner"
                }
                else -> {
                    throw Failure.InconsistentData()
                }
            }

            // Calories get a 20% band with a 35% alternative. Example: 500 kcal gives 400 to 600,
            // alternatively 325 to 675.
            val caloricTag = MaxAndMinRecipePlanner(
                targetMax = (meal.targetCalories * 1.20) ,
                targetMin =  (meal.targetCalories * 0.80) ,
                targetMaxAlternative = (meal.targetCalories * 1.35) ,
                targetMinAlternative =  (meal.targetCalories * 0.65),

            )
            // Macros get a wider band: 60% to 140%, alternatively about 45% to 170%. Example: 30 g
            // protein gives 18 to 42 g, alternatively about 13.5 to 51 g. Carbs and fats below use
            // the same factors.
            val targetPro = MaxAndMinRecipePlanner(
                targetMax = (meal.targetProteins * 1.40),
                targetMin = (meal.targetProteins * 0.60),
                targetMaxAlternative = (meal.targetProteins * 1.70),
                targetMinAlternative = (meal.targetProteins * 0.44999999999999996)
            )
            val targerCarbs = MaxAndMinRecipePlanner(
                targetMax = (meal.targetCarbs * 1.40),
                targetMin = (meal.targetCarbs * 0.60),
                targetMaxAlternative = (meal.targetCarbs * 1.70),
                targetMinAlternative = (meal.targetCarbs * 0.44999999999999996)
            )

            val targetFat = MaxAndMinRecipePlanner(
                targetMax = (meal.targetFats * 1.40),
                targetMin = (meal.targetFats * 0.60),
                targetMaxAlternative = (meal.targetFats * 1.70),
                targetMinAlternative = (meal.targetFats * 0.44999999999999996)
            )

            val model = MealRequestRecipePlanner(
                mealType = mealType,
                mealTagIds= serializedUserFoodSelected,
                caloricTag= caloricTag,
                proteinTag= targetPro,
                carbTagService = targerCarbs,
                fatTagService= targetFat,
            )

            mealsForService.add(model)

        }
        return mealsForService
    }


    companion object{
        /**
         * Throws a NullPointerException through !! when no SuggestionType has the given value.
         */
        fun fetchPlannerSugesttionType(value: Int) : String{
            return SuggestionType.entries.firstOrNull { it.value == value}!!.title
        }
        /**
         * Same lookup against MealType; an unmatched value also throws.
         */
        fun fetchMealNameWithSelectedMealType(value: Int): String {
            return MealType.entries.firstOrNull {it.value == value }!!.title
        }
        /**
         * The lower end is the smaller of 97.5% truncated and the value minus 2 rounded, and the
         * upper end is the larger of 102.5% truncated and the value plus 2 rounded, so the band is
         * at least 2 units to each side. Example: 60 gives 58.5 truncated to 58 and 61.5 truncated
         * to 61, which is raised to 62, so the result is (58, 62). For 100 the percentages win:
         * (97, 102).
         */
        fun fetchMaintenanceRange(finalTargetWeightSelectedMetric:Double): Pair<Int, Int> {
            return Pair((finalTargetWeightSelectedMetric * 0.975).toInt().let {
                if (it > (finalTargetWeightSelectedMetric - 2.0).roundToInt()) (finalTargetWeightSelectedMetric - 2.0).roundToInt() else it
            },(finalTargetWeightSelectedMetric * 1.025).toInt().let {
                if (it < (finalTargetWeightSelectedMetric + 2.0).roundToInt()) (finalTargetWeightSelectedMetric + 2.0).roundToInt() else it
            })
        }
    }
}
