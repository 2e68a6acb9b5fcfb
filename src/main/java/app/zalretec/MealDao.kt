package app.zalretec

/**
 * The DAO behind AppComponent's mealDao provider (MealStore keeps it): ServiceProvider case 4
 * hands out DraletoDatabase.zalreTecDao().
 */
typealias MealDao = app.feature.common.ZalreTecDao
