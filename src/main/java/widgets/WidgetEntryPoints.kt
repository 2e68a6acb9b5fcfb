package widgets

import app.di.AppComponent
import app.sync.DailyRecordRepository2
import app.sync.UserRepository

/*
 * The entry points the home-screen widgets read their repositories through (Hilt @EntryPoint
 * interfaces in the app's build): the signed-in user's repository (createRecipeRepository) and
 * the daily records (createCalendarRepository). Each widget has its own interface.
 */

interface DashBoardArcProviderEntryPoint {
    fun createRecipeRepository(): UserRepository
    fun createCalendarRepository(): DailyRecordRepository2
}

interface CaloriesRemainingProviderEntryPoint {
    fun createRecipeRepository(): UserRepository
    fun createCalendarRepository(): DailyRecordRepository2
}

interface CaloriesConsumedCaloriesSmallProviderEntryPoint {
    fun createRecipeRepository(): UserRepository
    fun createCalendarRepository(): DailyRecordRepository2
}

interface CaloriesConsumedCaloriesProviderEntryPoint {
    fun createRecipeRepository(): UserRepository
    fun createCalendarRepository(): DailyRecordRepository2
}

interface CaloriesConsumedWeeklyProviderEntryPoint {
    fun createRecipeRepository(): UserRepository
    fun createCalendarRepository(): DailyRecordRepository2
}

/** The widget entry points over the hand-written application component. */
object WidgetEntryPoints {

    /**
     * One object implementing all the widget entry points: each call builds new repositories
     * through [component], as Hilt's entry points do for unscoped bindings.
     */
    private class ComponentEntryPoints(private val component: AppComponent) :
        DashBoardArcProviderEntryPoint, CaloriesRemainingProviderEntryPoint,
        CaloriesConsumedCaloriesSmallProviderEntryPoint, CaloriesConsumedCaloriesProviderEntryPoint,
        CaloriesConsumedWeeklyProviderEntryPoint {
        override fun createRecipeRepository(): UserRepository = component.createRecipeRepository()
        override fun createCalendarRepository(): DailyRecordRepository2 = component.createDailyRecordRepository2()
    }

    fun <T : Any> of(component: AppComponent, type: Class<T>): T {
        val entryPoints = ComponentEntryPoints(component)
        require(type.isInstance(entryPoints)) { "No entry point " + type.name }
        return type.cast(entryPoints)!!
    }
}
