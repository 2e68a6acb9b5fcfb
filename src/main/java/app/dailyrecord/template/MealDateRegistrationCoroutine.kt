/*
 * Marks the daily record for each meal's real registration date by calling
 * updateDailyRecordInFirebase with true, one call after another: first for the map values, then
 * meals, then specificMeals. Dates are not de-duplicated, so a date shared by several meals is
 * updated once per meal.
 */
package app.dailyrecord.template

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

internal suspend fun registerMealDates(
    mealsByDate: HashMap<String, Meal>,
    meals: ArrayList<Meal>,
    specificMeals: ArrayList<Meal>,
    source: DailyRecordSource,
) {
    for (meal in mealsByDate.values) {
        source.syncRepository.updateDailyRecordInFirebase(meal.realRegistrationDate, true)
    }

    for (meal in meals) {
        source.syncRepository.updateDailyRecordInFirebase(meal.realRegistrationDate, true)
    }

    for (meal in specificMeals) {
        source.syncRepository.updateDailyRecordInFirebase(meal.realRegistrationDate, true)
    }
}
