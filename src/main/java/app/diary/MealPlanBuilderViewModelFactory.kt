package app.diary

import app.coroutines.CalendarPlanLoader
import app.coroutines.DailyRecordFlagSource
import app.coroutines.FastingFlagFetcher
import app.coroutines.GetCalendarRecordsUseCase
import app.coroutines.LoaderSource
import app.coroutines.MealUpdateRepository
import app.dailyrecord.DailyRecordCreator
import app.dailyrecord.PreferencesStore
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.network.ServiceWrapperM
import app.sync.AppDataRepository
import app.ui.callbacks3.CalendarUseCase
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.usecases.DailyRecordAccessor
import cache.MealItemCache
import cache.RegularItemStore
import domain.PlanApi
import food.FoodRepository
import mealtypes.MealTypeRepository
import meals.MealPlanRepository
import notifications.NotificationHelper
import records.CalendarSettings
import reporting.CrashReportManager
import repositories.MealGroupRepository
import repositories.PlanTemplateRepository
import repositories.SettingsStore
import session.MealTypeCache
import sync.MealItemSyncer
import usecases.CalendarDataSource
import usecases.MealUseCase
import usecases.UserStateUseCase

/**
 * Builds the meal plan builder's view model from the application component: the days through the
 * daily records (and their sync side for the fasting flag), the user through the component's user
 * repository, the plan of a range through the calendar loader, the meals through the meals facade,
 * the foods of the plan through the plan store. Each argument sits in the position of the
 * constructor's parameter.
 */
object MealPlanBuilderViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): MealPlanBuilderViewModel {
        val records = component.createDailyRecordRepository2()
        val users = component.createRecipeRepository()
        val preferences = component.sharedPreferences.get() as AppPreferences
        val calendarRecords = GetCalendarRecordsUseCase(records, users, component.createAuthSession())
        return MealPlanBuilderViewModel(
            DailyRecordAccessor(records, component.createAuthSession()),
            CalendarPlanLoader(users, records, component.createFastingRepository(), component.application.context,
                preferences, ServiceWrapperM(component.createRegularItemsFacade()), calendarRecords),
            CrashReportManager(),
            records,
            LoaderSource(records),
            calendarRecords,
            PreferencesStore(records),
            CalendarUseCase(),
            DailyRecordFlagSource(records),
            MealUpdateRepository(records, users),
            MealItemSyncer(records),
            app.backup.SessionStore(records),
            DailyRecordByDateUseCase(component.createCalendarRepository()),
            FastingFlagFetcher(component.createDailyPlanFacade()),
            MealUseCase(),
            PlanApi(),
            users,
            FoodRepository(component.createMealsFacade()),
            DailyRecordCreator(records, AppDataRepository(), users),
            component.createPlanRepository(),
            SettingsStore(),
            NotificationHelper,
            MealTypeRepository(),
            MealTypeCache(),
            MealItemCache(),
            RegularItemStore(component.createRegularItemsFacade()),
            CalendarDataSource(),
            CalendarSettings(),
            MealPlanRepository(),
            UserStateUseCase(users),
            MealGroupRepository(),
            PlanTemplateRepository()
        )
    }
}
