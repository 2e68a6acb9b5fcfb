package app.database

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food

/** A food of the food database as a list of the database tab shows it. */
sealed class ActualizedFood {
    /** A food of the country the tab's country menu picked ([FetchMealItemsByCountryCoroutine]), its name in that country's words. */
    data class CountryFood(val food: Food) : ActualizedFood()
}
