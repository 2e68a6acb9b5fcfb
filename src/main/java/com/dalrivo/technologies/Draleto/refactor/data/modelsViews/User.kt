package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import android.content.Context
import androidx.annotation.Keep
import app.locale.DateFormatProvider
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * The signed-in user as the screens see it: the stored user row (UserModel) together with its
 * preferences, weights and medals. Property names follow the columns of the user table, so
 * "gender" is the stored "sexo" and "pictureURL" the stored "urlFoto".
 */
@Keep
data class User(
    var id: String,
    var name: String,
    var email: String,
    var birthday: Date,
    var height: Int,
    var gender: String,
    var country: String,
    var pictureURL: String,
    var isFreelancer: Boolean,
    var isPremium: Boolean,
    var accountCreationDate: Date,
    var language: String,
    var databaseLanguage: String,
    var diet: Diet,
    var interestFood: MutableList<Int> = arrayListOf(),
    var interestActivities: MutableList<Int> = arrayListOf(),
    var repetitiveMeal: ArrayList<RepetitiveMeals> = arrayListOf(),
    var description: String? = null,
    var urlInstagram: String? = null,
    var urlTiktok: String? = null,
    var urlYoutube: String? = null,
    var urlFacebook: String? = null,
    var selectedPlannerFoods: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodsBreakfast: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodsMidMorning: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodsLunch: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodsMidAfternoon: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodsDinner: ArrayList<String> = arrayListOf(),
    var selectedPlannerFoodToFilter: ArrayList<String> = arrayListOf(),
    var shoppingList: ShoppingList = ShoppingList(),
    var firebaseToken: ArrayList<String> = arrayListOf(),
    var referralID: String = "",
    var lastDailyRecordsBackupDate: Date? = null,
    var planSyncID: String = "",
    var useCase: String? = null,
    var activationState: String? = null,
    var androidAccountCreationVersionCode: Int? = null,
    var iOSAccountCreationBuild: Int? = null,
    var usedFeatures: List<String>? = null,
    var perfectWeeks: List<PerfectWeek>? = null,
    var lastPurchaseDate: Date? = null,
    var progressCardsOrder: List<String>? = null,
    var preferences: Preferences? = null,
    var weights: ArrayList<Weight> = arrayListOf(),
    var bodyMeasures: ArrayList<ZalreTec> = arrayListOf(),
    var medals: ArrayList<Medal> = arrayListOf(),
    /** The plan's quick actions for adding food as the user keeps them (null: none stored). */
    var shortCuts: List<ShortCut>? = null,
) : Serializable {
    /** The user's name as the share texts put it (the stored name as it is). */
    fun fetchName(): String = name

    /** The app language as stored on the user ("ES", "EN"), as the team documents record it. */
    val languageRaw: String
        get() = language


    /** Set when the general food search has to be reloaded after a change of the user's data. */
    var isGeneralSearchReloaded: Boolean = false

    /**
     * Whether the user tries the new general and Tallaria food search (the settings copy it into the
     * app preferences' testingNewApisTallariaGeneralSearch). A reading: stored on the user, false until set.
     */
    var isTestingGeneralAndTallariaSearch: Boolean = false

    /** Counts the local changes of this user; a higher value is the newer copy. */
    var trackID: Long = 0L

    /** The user's document id, the same value as [id]. */
    val userID: String
        get() = id

    /** Whole years between the birthday and today. */
    val age: Int
        get() {
            return maxOf(app.helpers.AppHelpers.getAge(birthday), 0)
        }

    /** Weights that hold a value; a day whose weight was cleared keeps a null value. */
    val weightsWithValue: List<Weight>
        get() = weights.filter { it.value != null }

    /**
     * The most recent weight with a value. Without any, a weight of the diet's initial weight
     * dated today stands in.
     */
    val lastWeight: Weight
        get() = weightsWithValue.maxByOrNull { it.registrationDateUTC }
            ?: Weight("", diet.initialWeight, Date(), arrayListOf(), "draleto")

    /**
     * True when none of the animal-origin planner foods (ids 1 to 9 and 301 to 304) is selected,
     * the same rule as the onboarding food screen.
     */
    val isVegan: Boolean
        get() = ANIMAL_PLANNER_FOOD_IDS.none { selectedPlannerFoods.contains(it) }

    /** Weights and volumes are shown in pounds and ounces. */
    /**
     * How the signed-in account signs in ("password", "google.com", "facebook.com", "apple.com"):
     * the first provider linked to the Firebase user, null when nobody is signed in. Its JVM name
     * keeps it out of the user document the store writes from the getters.
     */
    val accountProvider: String?
        @JvmName("accountProvider")
        get() = FirebaseAuth.getInstance().currentUser?.providerData
            ?.firstOrNull { it.providerId != "firebase" }?.providerId

    /**
     * The name, in the app's texts, of the plan language [language] ("ES", "EN"; the user's own
     * language when null): Spanish or English, the app's two languages.
     */
    fun fetchLanguageString(context: Context, language: String?): String =
        languageName(context, language ?: this.language)

    /** The name of the language of the food database the user searches ([databaseLanguage]). */
    fun fetchDatabaseLanguageString(context: Context): String = languageName(context, databaseLanguage)

    private fun languageName(context: Context, code: String): String =
        when (DateFormatProvider.fromCode(code)) {
            DateFormatProvider.EN -> context.getString(R.string.languageEnglish)
            DateFormatProvider.ES -> context.getString(R.string.languageSpanish)
        }

    val isImperialMassVolume: Boolean
        get() = preferences?.metricPreferences?.isImperialMassVolume() ?: false

    /**
     * [isImperialMassVolume] asked as a question, as the compiled screens call it; its JVM name
     * keeps it apart from the property's getter and out of the documents written from the getters.
     */
    @JvmName("checkImperialMassVolume")
    fun isImperialMassVolume(): Boolean = isImperialMassVolume

    /** The diet's target weight in the unit the user's mass preference selects (kg without preferences). */
    fun getTargetWeightWithMetricSelected(): Double =
        preferences?.metricPreferences?.let { diet.fetchTargetWeightWithSelectedMetric(it) } ?: diet.targetWeight

    /** Energy is shown in kilojoules. */
    fun isMetricValue(): Boolean = preferences?.metricPreferences?.isKj() ?: false

    /** Calories have to be converted to the user's energy unit (kJ) before they are shown. */
    fun shouldUseImperialUnit(): Boolean = isMetricValue()

    /**
     * A copy that shares no mutable list with this user, so the copy can be edited (for example
     * on the calories screen) without touching the current user.
     */
    fun deepCopy(): User = copy(
        diet = diet.copy(
            selectedMealTypes = ArrayList(diet.selectedMealTypes),
            mealProportions = ArrayList(diet.mealProportions)
        ),
        interestFood = ArrayList(interestFood),
        interestActivities = ArrayList(interestActivities),
        repetitiveMeal = ArrayList(repetitiveMeal),
        selectedPlannerFoods = ArrayList(selectedPlannerFoods),
        selectedPlannerFoodsBreakfast = ArrayList(selectedPlannerFoodsBreakfast),
        selectedPlannerFoodsMidMorning = ArrayList(selectedPlannerFoodsMidMorning),
        selectedPlannerFoodsLunch = ArrayList(selectedPlannerFoodsLunch),
        selectedPlannerFoodsMidAfternoon = ArrayList(selectedPlannerFoodsMidAfternoon),
        selectedPlannerFoodsDinner = ArrayList(selectedPlannerFoodsDinner),
        selectedPlannerFoodToFilter = ArrayList(selectedPlannerFoodToFilter),
        shoppingList = shoppingList.copy(),
        firebaseToken = ArrayList(firebaseToken),
        preferences = preferences?.copy(
            caloriesAndMacrosPreference = preferences!!.caloriesAndMacrosPreference.copy(),
            exercisePreferences = preferences!!.exercisePreferences.copy(),
            metricPreferences = preferences!!.metricPreferences.copy()
        ),
        weights = ArrayList(weights),
        bodyMeasures = ArrayList(bodyMeasures),
        medals = ArrayList(medals)
    ).also {
        it.isGeneralSearchReloaded = isGeneralSearchReloaded
        it.isTestingGeneralAndTallariaSearch = isTestingGeneralAndTallariaSearch
        it.trackID = trackID
    }

    /**
     * EAT, the energy the day's exercise burned (exercise activity thermogenesis, one part of the
     * TDEE beside BMR, TEF and NEAT): the burned calories of every exercise in [dailyRecord], in kcal.
     */
    fun fetchEat(dailyRecord: DailyRecord): Double =
        dailyRecord.exercises.sumOf { it.burnedCalories }

    /**
     * BMR, the resting energy (kcal a day) by Mifflin-St Jeor from the last weight (the initial one
     * without weights), height, age and gender; the base calories start from it
     * (CaloriesAndMacrosPreferences.calculateBaseCalories).
     */
    fun defaultBmr(context: Context): Double = mifflinBmr()

    private fun mifflinBmr(): Double {
        val weight = lastWeight.value ?: diet.initialWeight
        val isMale = gender.equals("male", ignoreCase = true) || gender.equals("hombre", ignoreCase = true)
        return 10 * weight + 6.25 * height - 5 * age + if (isMale) 5 else -161
    }

    /**
     * The resting energy behind the figures: the default BMR when [withDefaultBmr], otherwise the
     * one behind the stored base calories (their sedentary 1.2 and the exercise taken out, as
     * fetchEatCaloriesWithSelectedMetric reads it).
     */
    private fun restingEnergy(withDefaultBmr: Boolean, context: Context): Double =
        if (withDefaultBmr) defaultBmr(context)
        else (preferences?.caloriesAndMacrosPreference?.baseCalories ?: 0.0) / SEDENTARY_FACTOR

    /** TEF, the energy digesting the food takes: half of the sedentary 20 % over the resting energy. */
    fun fetchTef(withDefaultBmr: Boolean, context: Context): Double =
        restingEnergy(withDefaultBmr, context) * (SEDENTARY_FACTOR - 1) / 2

    /** NEAT, the energy of daily life beside exercise: the other half of the sedentary 20 %. */
    fun fetchNeat(withDefaultBmr: Boolean, context: Context): Double =
        restingEnergy(withDefaultBmr, context) * (SEDENTARY_FACTOR - 1) / 2

    /**
     * TDEE, the daily expenditure: the user's own base calories ([customCalories], the stored ones
     * by default) when set, otherwise BMR + TEF + NEAT of the default BMR.
     */
    fun fetchTdeeWithCustomCalories(
        customCalories: Double? = preferences?.caloriesAndMacrosPreference?.baseCalories,
        context: Context,
    ): Double = customCalories?.takeIf { it > 0 }
        ?: (defaultBmr(context) + fetchTef(true, context) + fetchNeat(true, context))

    /**
     * The day's energy balance (kcal): the calorie goal less what the day spends (BMR + TEF + NEAT
     * + the EAT of [dailyRecord]); negative is a deficit.
     */
    fun fetchDeficit(dailyRecord: DailyRecord): Double {
        val goal = preferences?.caloriesAndMacrosPreference?.caloriesGoal ?: return 0.0
        return goal - (mifflinBmr() * SEDENTARY_FACTOR + fetchEat(dailyRecord))
    }

    /**
     * The day's calorie target (kcal), as calculateCalorieValues computes it: the maintenance (the base
     * calories, [fetchTdeeWithCustomCalories], plus the EAT of [dailyRecord]) less the stored deficit fraction
     * for a loss goal, plus it for a gain goal, the maintenance itself otherwise.
     */
    fun fetchTargetCalories(dailyRecord: DailyRecord, context: Context): Double {
        val maintenance = fetchTdeeWithCustomCalories(context = context) + fetchEat(dailyRecord)
        val fraction = kotlin.math.abs(preferences?.caloriesAndMacrosPreference?.calorieDeficitPercentage ?: 0.0)
        return when (diet.goal) {
            "Perder Peso" -> maintenance * (1 - fraction)
            "Ganar Peso" -> maintenance * (1 + fraction)
            else -> maintenance
        }
    }

    /** The crown icon of premium features: "on" for a premium user, "off" otherwise (as BaseBottomSheet picks it). */
    fun fetchIconPremiumToFunctionalities(): Int =
        if (isPremium) R.drawable.iconos_crown_functionalities_on else R.drawable.iconos_crown_functionalities_off

    /**
     * The lowest goal weight offered for a starting weight: a BMI of 18.5 at the user's height,
     * never above the starting weight.
     */
    fun fetchGoalWeightMin(initialWeight: Double): Int {
        val heightM = height / 100.0
        val minByBmi = 18.5 * heightM * heightM
        return minOf(minByBmi, initialWeight).toInt()
    }

    /**
     * The highest goal weight offered for a starting weight: a BMI of 30 at the user's height,
     * never below the starting weight.
     */
    fun fetchGoalWeightMax(initialWeight: Double): Int {
        val heightM = height / 100.0
        val maxByBmi = 30.0 * heightM * heightM
        return maxOf(maxByBmi, initialWeight).toInt()
    }

    /**
     * The goal weight (kg) for the goal in diet.goal, from the last weight: the same weight to
     * keep it; to lose, the current goal when it is below, else 5 % less (not below
     * [fetchGoalWeightMin]); to gain, the current goal when it is above, else 5 % more (not above
     * [fetchGoalWeightMax]).
     */
    fun fetchNewGoalWeight(): Double {
        val current = lastWeight.value ?: diet.initialWeight
        return when (diet.goal) {
            "Perder Peso" -> if (diet.targetWeight in 1.0..<current) diet.targetWeight
                else maxOf(current * 0.95, fetchGoalWeightMin(current).toDouble())
            "Ganar Peso" -> if (diet.targetWeight > current) diet.targetWeight
                else minOf(current * 1.05, fetchGoalWeightMax(current).toDouble())
            else -> current
        }
    }

    /**
     * Days until [weightTarget] at the pace the plan sets: the energy the calorie goal is away from
     * the expenditure each day (baseCalories times the deficit share of the preferences) as weight
     * (7700 kcal a kilogram, as the onboarding's targets count it), from the latest of [weights] (the
     * last weight when none holds a value); rounded up. 0 when the target is reached or the plan
     * sets no change. [record] and [context] are what the callers hand in; the estimate needs
     * neither. The weights are in kilograms: a target in pounds gives a wrong count.
     */
    @Suppress("UNUSED_PARAMETER")
    fun calculateEstimateDaysV2(
        user: User,
        weightTarget: Double,
        weights: List<Weight>,
        record: com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?,
        context: Context,
    ): Int {
        val current = weights.filter { it.value != null }.maxByOrNull { it.registrationDateUTC }?.value
            ?: user.lastWeight.value ?: return 0
        val plan = user.preferences?.caloriesAndMacrosPreference ?: return 0
        val difference = kotlin.math.abs(current - weightTarget)
        val dailyChange = plan.baseCalories * kotlin.math.abs(plan.calorieDeficitPercentage)
        if (difference == 0.0 || dailyChange <= 0.0) return 0
        val kcalPerKg = 7700.0
        return kotlin.math.ceil(difference * kcalPerKg / dailyChange).toInt()
    }

    /**
     * Whether the week before the week of [date] (from the first day of the week, in the device's
     * time zone) was already checked and is among the user's perfectWeeks, compared on the local
     * start day as PerfectWeekUpdater stores it (PerfectWeek.builder).
     */
    fun isPerfectWeekAdded(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = app.util.dates.AppUtils.startOfDay(date)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        val weekStart = calendar.time
        return perfectWeeks.orEmpty().any { week ->
            app.util.dates.AppUtils.startOfDay(week.startDateCurrentLocal) == weekStart
        }
    }

    companion object {
        /** Daily life over the resting energy (TEF and NEAT), as the base calories count it. */
        private const val SEDENTARY_FACTOR = 1.2

        /** Ties the purchases the store reports to [user] (Qonversion identify) before the premium sources are read. */
        @JvmStatic
        fun setPurchaseParamaters(user: User) {
            com.qonversion.android.sdk.Qonversion.getShared().identify(user.userID)
        }

        private val ANIMAL_PLANNER_FOOD_IDS = listOf(
            "301", "302", "303", "304", "1", "2", "3", "4", "5", "6", "7", "8", "9"
        )
    }
}
