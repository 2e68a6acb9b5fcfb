/*
 * Saves the meal-suggestion filter settings held in a RechangeViewModel's LiveData fields into a
 * user profile, and can also report them to analytics. It reads the current filter values and
 * builds a MealSuggestionFilterPreferences from them. That entry is written into a deep copy of
 * the user, along with the selected food ids for the chosen meal type. When an event logger is
 * passed, one event is logged per set change flag, and then every flag is cleared. After that, the
 * view model is updated, the preferences and user are saved locally, and the per-meal food lists
 * are sent through updateUserFields. Every LiveData read uses a non-null assertion, so any unset
 * field throws before anything is saved.
 */
package app.meal.suggestions

import android.os.Bundle
import android.util.Log
import app.sync.DraletoEventLogger
import app.sync.logEvent
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MealSuggestionFilterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.math.roundToInt

/**
 * Stores the filter of the selected meal in a copy of [initialUser], logs the filters that changed
 * when an [eventLogger] is given, then saves and syncs the updated user.
 */
internal suspend fun RechangeViewModel.saveFilterSuggestions(
    initialUser: User,
    eventLogger: DraletoEventLogger?,
) {
    val selectedMeal = selectedMeal.value!!
    val mealType = selectedMeal.mealTypeModel.id
    // 0 = recipes, 1 = only ingredients
    val suggestionType =
        if (mealSuggestionsEnabled.value == true) 0 else 1
    val selectedIds = selectedFoodIds.value!!.map { it.toString() }
    val filtersEnabled = filtersEnabled.value!!
    val sliderValue = sliderValue.value!!.toInt()
    val rangeFilter = rangeFilter.value!!
    // Rounding is used here, so a range of 349.6..720.4 is stored as 350 and 720.
    val startCalories = rangeFilter.start.roundToInt()
    val endCalories = rangeFilter.endInclusive.roundToInt()
    val activeFilters = activeFilters.value!!.map { it.label }

    val mealSuggestionFilterPreferences = MealSuggestionFilterPreferences(
        mealType,
        suggestionType,
        selectedIds,
        filtersEnabled,
        sliderValue,
        startCalories,
        endCalories,
        activeFilters,
    )
    println("mealSuggestionFilterPreferences $mealSuggestionFilterPreferences")
    // Edits go to the copy, leaving initialUser as it was until the copy is saved.
    val nextUser = SerializationUtils.deepCopy(initialUser)
    val selectedPlannerMealId =
        this.selectedMeal.value!!.mealTypeModel.id
    val plannerFoodIds = selectedFoodIds.value!!
        .map { it.toString() }

    // Only ids 0 to 4 map to a per-meal list; any other id leaves the lists untouched, but its
    // filter entry is still stored below.
    when (selectedPlannerMealId) {
        0 -> nextUser.selectedPlannerFoodsBreakfast = ArrayList(plannerFoodIds)
        1 -> nextUser.selectedPlannerFoodsMidMorning = ArrayList(plannerFoodIds)
        2 -> nextUser.selectedPlannerFoodsLunch = ArrayList(plannerFoodIds)
        3 -> nextUser.selectedPlannerFoodsMidAfternoon = ArrayList(plannerFoodIds)
        4 -> nextUser.selectedPlannerFoodsDinner = ArrayList(plannerFoodIds)
    }

    val preferences = nextUser.preferences!!
    val mealPreferences = preferences.mealSuggestionFilterPreferences!!
    // Upsert by meal type: the first entry with the same mealType is replaced in place; otherwise
    // the new entry is appended.
    val currentSelection =
        mealPreferences.indexOfFirst { it.mealType == mealSuggestionFilterPreferences.mealType }
    if (currentSelection != -1) {
        val preferences = nextUser.preferences!!
        val mealPreferences = preferences.mealSuggestionFilterPreferences!!
        mealPreferences[currentSelection] = mealSuggestionFilterPreferences
    } else {
        val preferences = nextUser.preferences!!
        // The preference list is swapped for a fresh ArrayList copy, and the new entry is appended
        // to that copy.
        preferences.mealSuggestionFilterPreferences = ArrayList(mealPreferences)
        val preferences2 = nextUser.preferences!!
        preferences2.mealSuggestionFilterPreferences!!.add(mealSuggestionFilterPreferences)
    }
    // Each flag below guards one event, and every flag is cleared at the end of this block;
    // without a logger the flags stay as they were.
    eventLogger?.run {
        this@saveFilterSuggestions.isBusy.value!!
        var suggestionType = "recipes"
        if (this@saveFilterSuggestions.mealSuggestionsEnabled.value != true) suggestionType =
            "only ingredients"
        if (this@saveFilterSuggestions.isMealLoaded.value!!) {
            val bundle = androidx.core.os.bundleOf("type" to suggestionType)
            Log.d("logEvent", " ========= logevent setRechangesFilterSuggestionType $bundle =========== ")
            analytics().logEvent(bundle, "filterSuggestionType")
        }
        if (this@saveFilterSuggestions.isUserUpdated.value!!) {
            val bundle = androidx.core.os.bundleOf("on" to this@saveFilterSuggestions.filtersEnabled.value!!)
            Log.d("logEvent", " ========= logevent setRechangesFilterFoodSwitch $bundle =========== ")
            analytics().logEvent(bundle, "filterFoodsSwitch")
        }
        if (this@saveFilterSuggestions.isDeletePending.value!!) {
            val time = this@saveFilterSuggestions.sliderValue.value!!.toFloat()
            // Buckets by upper bound: 10 gives "15", exactly 15 gives "15", 20 gives "30", and 45
            // gives "30+".
            val key = when {
                time <= 15.0f -> "15"
                time <= 30.0f -> "30"
                else -> "30+"
            }
            val bundle = androidx.core.os.bundleOf("time" to key)
            Log.d(
                "logEvent",
                " ========= logevent setRechangesFilterCookingTime $time -- $bundle =========== ",
            )
            analytics().logEvent(bundle, "filterCookingTime")
        }
        if (this@saveFilterSuggestions.isDietLoaded.value!!) {
            // toInt truncates, unlike the rounding used for storage, so 349.6 is logged as 349 but
            // saved as 350.
            val rangeStart =
                this@saveFilterSuggestions.rangeFilter.value!!.start.toInt()
            val rangeEnd =
                this@saveFilterSuggestions.rangeFilter.value!!.endInclusive.toInt()
            val bundle = Bundle().apply {
                putInt(
                    "min",
                    rangeStart,
                )
                putInt(
                    "max",
                    rangeEnd,
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesFilterCalories $bundle =========== ")
            analytics().logEvent(bundle, "filterCalories")
        }
        if (this@saveFilterSuggestions.isFoodsLoaded.value!!) {
            val bundle = androidx.core.os.bundleOf("type" to suggestionType)
            Log.d("logEvent", " ========= logevent setRechangesTapFilterShowResults $bundle =========== ")
            analytics().logEvent(bundle, "tapFiltersShowResults")
        }
        // The labels are computed once and reused by every later bundle, where a key is true only
        // if its label is present.
        val filters = this@saveFilterSuggestions.activeFilters.value!!
            .map { it.label }
        if (this@saveFilterSuggestions.isCaloriesValid.value!!) {
            val bundle = Bundle().apply {
                // Analytics keys differ from the filter labels; for example, "smoothies" is taken
                // from the "shake" label.
                putBoolean(
                    "salads",
                    filters.contains("saladComplete"),
                )
                putBoolean(
                    "sideSalads",
                    filters.contains("saladSide"),
                )
                putBoolean(
                    "saladDressings",
                    filters.contains("saladDressing"),
                )
                putBoolean(
                    "sides",
                    filters.contains("side"),
                )
                putBoolean(
                    "soups",
                    filters.contains("soupsAndCreams"),
                )
                putBoolean(
                    "sandwich",
                    filters.contains("sandwich"),
                )
                putBoolean(
                    "tortilla",
                    filters.contains("tortilla"),
                )
                putBoolean(
                    "smoothies",
                    filters.contains("shake"),
                )
                putBoolean(
                    "saucesAndDressings",
                    filters.contains("sauces"),
                )
                putBoolean(
                    "desserts",
                    filters.contains("dessert"),
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesFilterRecipeType $bundle =========== ")
            analytics().logEvent(bundle, "filterRecipeType")
        }
        if (this@saveFilterSuggestions.isRecipesEmpty.value!!) {
            val bundle = Bundle().apply {
                putBoolean(
                    "vegan",
                    filters.contains("vegan"),
                )
                putBoolean(
                    "vegetarian",
                    filters.contains("vegetarian"),
                )
                putBoolean(
                    "glutenFree",
                    filters.contains("glutenFree"),
                )
                putBoolean(
                    "lactoseFree",
                    filters.contains("lactoseFree"),
                )
                putBoolean(
                    "noSeafood",
                    filters.contains("shellfishFree"),
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesFilterDietaryPreferences $bundle =========== ")
            analytics().logEvent(bundle, "filterDietaryPreferences")
        }
        if (this@saveFilterSuggestions.isPlanChanged.value!!) {
            val bundle = Bundle().apply {
                putBoolean(
                    "lowInSodium",
                    filters.contains("lowInSodium"),
                )
                putBoolean(
                    "lowInSugar",
                    filters.contains("lowInSugars"),
                )
                putBoolean(
                    "highInFiber",
                    filters.contains("highInFiber"),
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesNutritionalProperties $bundle =========== ")
            analytics().logEvent(bundle, "filterNutritionalProperties")
        }
        if (this@saveFilterSuggestions.isSavePending.value!!) {
            val bundle = Bundle().apply {
                putBoolean(
                    "sweet",
                    filters.contains("sweet"),
                )
                putBoolean(
                    "salty",
                    filters.contains("salty"),
                )
                putBoolean(
                    "spicy",
                    filters.contains("spicy"),
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesFilterFlavor $bundle =========== ")
            analytics().logEvent(bundle, "filterFlavor")
        }
        if (this@saveFilterSuggestions.isCookingMethodChanged.value!!) {
            val bundle = Bundle().apply {
                putBoolean(
                    "stovetop",
                    filters.contains("stove"),
                )
                putBoolean(
                    "microwave",
                    filters.contains("microwave"),
                )
                putBoolean(
                    "oven",
                    filters.contains("oven"),
                )
                putBoolean(
                    "airFryer",
                    filters.contains("airfryer"),
                )
                putBoolean(
                    "noCook",
                    filters.contains("noCooking"),
                )
            }
            Log.d("logEvent", " ========= logevent setRechangesFilterCookingMethod $bundle =========== ")
            analytics().logEvent(bundle, "filterCookingMethod")
        }
        // Clearing the flags means the next save logs only the categories flagged again after this
        // point.
        isMealLoaded.value = false
        isUserUpdated.value = false
        isDeletePending.value = false
        isDietLoaded.value = false
        isFoodsLoaded.value = false
        isCaloriesValid.value = false
        isRecipesEmpty.value = false
        isPlanChanged.value = false
        isSavePending.value = false
        isCookingMethodChanged.value = false
    }
    // The stored entry is published through selectedDate before the selection count is recomputed.
    selectedDate.value = mealSuggestionFilterPreferences
    updateSelectionCount()
    // Uses the same rule as suggestionType above: enabled gives 0, otherwise 1.
    nextUser.diet.plannerSuggestionType =
        if (mealSuggestionsEnabled.value == true) 0 else 1
    val preferences3 = nextUser.preferences!!
    // Preferences are saved locally first, then the whole user is saved, and only then are fields
    // pushed.
    userRepository.localDataSource.savePreferences(preferences3.toModel())
    userRepository.saveUser(nextUser)
    // Sends the five per-meal lists and selectedPlannerFoods as plain list copies taken from
    // nextUser after the edits above.
    userRepository.updateUserFields(
        hashMapOf(
            "availableBreakfastPlannerFoods" to nextUser.selectedPlannerFoodsBreakfast.toList(),
            "availableMidMorningPlannerFoods" to nextUser.selectedPlannerFoodsMidMorning.toList(),
            "availableLunchPlannerFoods" to nextUser.selectedPlannerFoodsLunch.toList(),
            "availableMidAfternoonPlannerFoods" to nextUser.selectedPlannerFoodsMidAfternoon.toList(),
            "availableDinnerPlannerFoods" to nextUser.selectedPlannerFoodsDinner.toList(),
            "availablePlannerFoodIds" to nextUser.selectedPlannerFoods.toList(),
        ),
        false,
    )
}
