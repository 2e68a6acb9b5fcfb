/*
 * Builds the check-in view model in one static call that reads every dependency off the given
 * AppComponent. A few objects are built once and shared: the user and daily-record repositories,
 * the weight data sources and the weight progress manager. The rest are built on the spot, one per
 * constructor argument. Nothing is cached between calls, so each call to create yields a new view
 * model with its own graph of helpers.
 */
package app.progress

import app.data.LocalDataSources
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.diet.ZalreTecHistory
import app.diet.ZalreTecSource
import app.holder.UtilityProvider
import app.progress.di.CollectorContinuation
import app.progress.di.SyncService
import app.progress.di.UserSaver
import app.progress.di.WeightHistoryRepository
import app.progress.di.WeightSaveUseCase
import app.sync.EmptyHolder
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.coroutines.GetCalendarRecordsUseCase
import app.weight.WeightProgressManager
import app.zalretec.WeightDaoImpl
import app.zalretec.ZalreTecRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import ui.DailyRecordUseCase

/**
 * Builds the check-in view model from the application component: weights through the local
 * weight store over the database, the profile's weight progress through the day repository and the
 * backend, body measures over the progress-sync DAO, the days through the daily records, the
 * health import through the health repository. Each argument sits in the position of the
 * constructor's parameter.
 */
object CheckInViewModelFactory {

    /**
     * Lets callers reach create as a static method of the class as well as through the object
     * instance.
     */
    @JvmStatic
    fun create(component: AppComponent): CheckInViewModel {
        val context = component.application.context
        // This user repository is shared by the weight data sources, the weight progress manager,
        // FetchDataUseCase, ZalreTecSource, ZalreTecHistory and GetCalendarRecordsUseCase.
        val users = component.createRecipeRepository()
        // These daily records feed both WeightSyncUseCase arguments, GetCalendarRecordsUseCase and
        // the READ DailyRecordUseCase.
        val records = component.createDailyRecordRepository2()
        // get() is cast with as, so a provider of another type fails here with ClassCastException
        // before anything else is built.
        val preferences = component.sharedPreferences.get() as AppPreferences
        val database = component.database.get() as DraletoDatabase
        // Every WeightSaveUseCase and the WeightHistoryRepository wrap this one instance, so all
        // weight reads and writes go through the same DAO and auth session.
        val dataSources = LocalDataSources(
            WeightDaoImpl(database.weightDao(), component.createAuthSession()),
            component.createUserLocalDataSource(), users
        )
        // Built once and passed both inside WeightHistoryRepository and as its own argument, so
        // both paths share one manager.
        val weightProgress = WeightProgressManager(
            users, context, CollectorContinuation(component.createBackendFacade()), EmptyHolder(),
            AppComponent.provideDayRepository(component), preferences,
            app.progress.di.ProgressRepository(component.createUserRepository()),
            SyncService(component.createBackendFacade()), component.createUserRepository()
        )
        // Arguments are positional. Several repeat a type (the component,
        // DailyRecordByDateUseCase, WeightSyncUseCase, AppEventSender), so swapping two of them
        // still compiles.
        return CheckInViewModel(
            DailyRecordByDateUseCase(component.createCalendarRepository()),
            WeightSyncUseCase(records),
            UtilityProvider.provider0,
            DataMapper(),
            component,
            CheckInConstants(),
            WeightHistoryRepository(dataSources, weightProgress),
            FetchDataUseCase(users),
            DatabaseFragmentFactory(),
            EmojiConfig(),
            component,
            UserSyncRepository(),
            ProgressCache(app.progress.di.WeightImagesUseCase(WeightSaveUseCase(dataSources))),
            ProgressQueryUseCase(),
            ProgressSyncUseCase(),
            UserSyncManager(),
            weightProgress,
            component.createMealsFacade(),
            ZalreTecRepository(component.trackingDao.get()),
            HistoryRepository(ProgressTrackerViewModel.UserWeighIn(WeightSaveUseCase(dataSources))),
            ProgressUseCaseFactory(),
            component.createRuleRepository(),
            ProgressReadUseCase(),
            ProgressHistoryUseCase(),
            DailyRecordByDateUseCase(component.createCalendarRepository()),
            WeightSyncUseCase(records),
            AppEventLogger(),
            AppEventSender(),
            AppEventBuilder(),
            AppEventStore(),
            AppEventConfig(),
            AppEventMapper(),
            ZalreTecSource(users),
            UserSaver(component.createUserRepository()),
            GetCalendarRecordsUseCase(records, users, component.createAuthSession()),
            DailyRecordUseCase(records, DailyRecordUseCase.Operation.READ),
            ZalreTecHistory(users),
            UpdateWeightUseCase(WeightSaveUseCase(dataSources)),
            CheckInRemoteSource(),
            ProgressStatsUseCase(),
            RemoteConfigProvider(),
            AppEventSender(),
            AppComponent.provideHealthRepository(component),
            context
        )
    }
}
