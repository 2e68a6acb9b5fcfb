package app.meal.suggestions

import app.FoodRepository
import app.auth.SessionManager
import app.data.LocalDataSources
import app.holder.TaggedHolder
import dao.ShoppingDao
import app.di.AppComponent
import app.meal.IteratorWrapper
import app.progress.FetchDataUseCase
import app.progress.di.WeightHistoryRepository
import app.ui.callbacks3.DietRepository
import app.ui.helpers2.CalendarFragment
import app.zalretec.WeightDaoImpl
import analytics.AnalyticsTracker
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import meals.MealPlanRepository
import meals.MealSuggestionsRepository
import repository.DailyRecordRepository
import settings.SettingsRepository

/**
 * Builds the meal suggestions ("rechanges") view model from the application component: the user
 * through the component's user repository, the days through the daily records, the weights through
 * the local weight store, events through the component's event logger. The suggestion repository
 * asks the cloud functions' recipe suggestion service (RecipeSuggestionApi), as the plan view
 * model's factory builds it. Each argument sits in the position of the
 * constructor's parameter.
 */
object RechangeViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): RechangeViewModel {
        val users = component.createRecipeRepository()
        val database = component.database.get() as DraletoDatabase
        val dataSources = LocalDataSources(
            WeightDaoImpl(database.weightDao(), component.createAuthSession()),
            component.createUserLocalDataSource(), users
        )
        return RechangeViewModel(
            FetchDataUseCase(users),
            WeightHistoryRepository(dataSources),
            users,
            DietRepository(),
            AnalyticsTracker(),
            MealSuggestionsRepository((component.syncStore.get() as retrofit2.Retrofit).create(com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RecipeSuggestionApi::class.java)),
            SessionManager(TaggedHolder(component.shoppingDao.get() as ShoppingDao), component.createAuthSession()),
            MealSuggestionsLoader().also { it.services = component.createMealsServices() },
            FoodRepository(),
            SettingsRepository(),
            IteratorWrapper(),
            MealPlanRepository(),
            DailyRecordRepository(component.createDailyRecordRepository2()),
            FoodRepository(),
            CalendarFragment(),
            component.createUserRepository()
        )
    }
}
