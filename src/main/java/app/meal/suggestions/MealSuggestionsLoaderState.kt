package app.meal.suggestions

import app.ui.actions2.FoodSynonymReplacer
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodSuggestionRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.plannerFoodMeal
import javax.inject.Inject

/**
 * Runs the recipe suggestion requests of the meal suggestions screen for [viewModel] (load() in
 * MealSuggestionsLoader.kt). [isFirstPage] marks a request for the first page, whose result is
 * published as the meal's suggestions; [resetRequested] makes the result replace the meal's
 * stored suggestions instead of being appended to them. RechangeViewModel, which is built with
 * this loader, sets itself as [viewModel].
 */
class MealSuggestionsLoader @Inject constructor() {
    lateinit var viewModel: RechangeViewModel
    var isFirstPage = true
    var resetRequested = false

    /** The store of the screen's saved items (its view model's bookmark store). */
    val api get() = viewModel.regularItemRepository

    /** The service that answers the food swap requests (set by RechangeViewModelFactory). */
    var services: MealsServices? = null

    /**
     * The foods that can take the place of [meal]'s on [record] (loadSuggestions): the food
     * suggestion service's foods for the meal's macros and the middle of [calories], the meal's own
     * foods left out, kept to [foods] when the user picked some; each one a suggested one-food meal
     * (a swap page). [isDeletePending] is the sheet's flag as the request is made.
     */
    suspend fun fetchSuggestions(meal: Meal, record: DailyRecord, foods: List<String>, calories: ClosedFloatingPointRange<Float>, isDeletePending: Boolean): Response<List<Meal>> {
        val user = viewModel.user ?: return Response.Error(Failure.DataNotFound())
        val service = services ?: return Response.Error(Failure.DataNotFound())
        val request = FoodSuggestionRequest(
            listOf(meal.mealTypeModel.name), ((calories.start + calories.endInclusive) / 2).toDouble(),
            meal.targetProteins, meal.targetCarbs, meal.targetFats, user.country, user.language, user.databaseLanguage,
            if (user.isImperialMassVolume) MetricPreferences.IMPERIAL else MetricPreferences.METRIC,
            meal.plannerFoods.mapNotNull { it.firestoreId }
        )
        return when (val response = service.fetchFoodMealReplacementsGenerationType(request)) {
            is Response.Success -> {
                val replacer = FoodSynonymReplacer(AppContextProvider.appContext(), user.country, user.databaseLanguage)
                val found = response.data.foods.flatten().filter { foods.isEmpty() || it.firestoreDocId in foods }
                Response.Success(found.mapIndexed { index, food -> plannerFoodMeal(food.toPlannerFood(meal.uid.toString(), index, user, replacer)) })
            }
            is Response.Error -> Response.Error(response.failure)
        }
    }
}

/** Sets the value of a state flow, the way the suggestion code sets its LiveData (postValue). */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.postValue(value: T) {
    this.value = value
}
