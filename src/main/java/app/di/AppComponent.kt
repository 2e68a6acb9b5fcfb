/*
 * Builds the app's object graph by hand. Each numbered field is made by passing this component and
 * an index to UnitLog.create, and the code reads those fields with get() and casts the result to
 * the type it needs. The create* methods and the companion's provide* functions combine those
 * values with new wrappers and services. The create* methods keep nothing between calls: each call
 * builds a fresh tree, and nested create* calls build their own copies again. Sign-in handlers,
 * workers, the notification receiver and service components all get their dependencies through
 * these methods and fields, so the constructor argument order written here has to match each
 * constructor's positions.
 */
package app.di

import analytics.DailyRecordEventTracker
import android.content.Context
import androidx.work.WorkerParameters
import com.dalrivo.technologies.Draleto.refactor.core.worker.SyncDailyRecordsWorker
import app.AppHolder
import auth.FirebaseAuthStore
import callbacks.ComponentCallback
import com.android.billingclient.api.BillingClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.services.Noti
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.BlogApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoBackendApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoCoachApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoEventsApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.HealthIOApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.IPApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.MailingDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RenevueDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AlgoliaServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.AudienceServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.BlogService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.FastingServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ParameterServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.PlanSyncService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RecipeService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RegularItemsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RepetitiveRegularItemService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.TeamsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import config.RemoteConfigHelper
import dao.AudienceDao
import dao.ChatDao
import dao.DailyDao
import dao.DailyRecordDao
import dao.EventDao
import app.zalretec.ExerciseDao
import app.feature.common.PriveRiaDao
import dao.FaqDao
import dao.FoodDao
import dao.GoalDao
import dao.GroupDao
import app.feature.common.InterestDao
import dao.LogDao
import app.zalretec.MealDao
import dao.MealItemDao
import dao.MealPlanDao
import dao.NoteDao
import dao.ParamDao
import dao.PlanDao
import dao.PlanItemDao
import app.feature.common.PlannerFoodDao
import dao.RegularItemDao
import dao.RuleDao
import dao.ScheduleDao
import dao.SessionDao
import dao.ShoppingDao
import dao.TeamDao
import dao.TeamMessageDao
import dao.TeamRoomDao
import dao.TrackingDao
import dao.UserDao
import app.feature.common.WeightDao
import dao.WeightDao2
import app.delegate.DelegateHolder
import errors.ErrorHandler
import app.analytics.flags.PdfHelper
import food.FoodRepository
import formatting.Formatter
import formatting.Validator
import app.adapter2.ProxyHandler
import app.holder.TaggedHolder
import listeners.Callback2
import listeners.Handler2
import listeners.Listener
import listeners.LoginListener
import listeners.Observer2
import listeners.ResultCallback
import listeners.ScreenListener
import app.zalretec.ZalreTecRepository
import local.DailyRecordRepository
import local.ExerciseRepository
import app.zalretec.FoodStore
import local.MealStore
import app.zalretec.NutritionCalculator
import local.PlanItemRepository
import local.ProgressRepository
import local.RegularItemsRepository
import logging.AppLogger
import logs.DailyLogSource
import navigation.Navigator
import network.NetworkClient
import app.notifications.continuations.NotiMarker
import notifications.NotificationRepository
import payments.PaymentService
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import reporting.Reporter
import repository.AccountRepository
import app.sync.AlgoliaFacade
import app.sync.AuthRepository
import app.sync.BackendFacade
import repository.CalendarRepository
import repository.CoachRepository
import app.sync.DailyRecordSyncRepository
import app.sync.DailyRecordRepository2
import app.sync.UserLocalDataSource
import app.sync.UserRepository
import app.sync.DayRepository
import app.sync.PriveRiaRepository
import app.sync.FastingRepository
import app.sync.DraletoEventLogger
import app.sync.GoalRepository
import app.sync.HealthRepository
import app.sync.LogRepository
import app.sync.MealRepository
import repository.MessageRepository
import app.sync.ParameterUpdater
import app.sync.PlanSyncRepository
import app.sync.RegularItemsFacade
import repository.SubscriptionRepository
import repository.SyncRepository
import app.sync.TeamFacade
import app.sync.TemporaryDiscountRepository
import room.RoomWrapper
import streak.widget.Dispatcher
import streak.widget.Presenter
import streak.widget.Sink
import streak.widget.TeamSource
import app.models.UiStateHolder
import app.ui.compose3.ComposeSupport
import sync.SyncPair
import tracking.Tracker
import app.ui.callbacks3.DailyRecordByDateUseCase
import app.user.repository.TypedWrapper
import utils.FitiaUtils as DraletoUtils

/**
 * Implements the module and every listener, marker and entry-point interface in its supertype
 * list, so one object serves as the module, the listener set and the Hilt component and entry
 * points. All of them reach the same fields and factory methods. The application holder is kept in
 * a public field because nearly every factory reads application.context from it.
 */
class AppComponent(
    @JvmField val application: AppHolder
) : AppModule, NotiMarker, ComponentCallback, Callback2, Handler2, Listener, LoginListener, Observer2,
    ResultCallback, ScreenListener, Dispatcher, Presenter, Sink, TeamSource, Tracker, Navigator, Formatter,
    Validator, Reporter, dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    val self: AppComponent = this

    /**
     * The index passed to UnitLog.create is the only thing that differs between these fields.
     * Indexes 0 through 76 each appear once across the class, and 62 goes to lazyLogin instead of
     * UnitLog.create. A new field therefore needs an index not used yet. The listing order does
     * not follow the index order: ipClient uses 8 but comes after auxiliaryProvider, which uses 9.
     */
    @JvmField val database: kj.c_2 = UnitLog.create(this, 1)
    /**
     * createPlanItemRepository casts this field to PlanItemDao and pairs it with a new auth
     * session.
     */
    @JvmField val planItemDao: kj.c_2 = UnitLog.create(this, 0)
    /**
     * Read by every createAuthSession call and by createRuleRepository. Nearly every factory here
     * builds an auth session, so it reaches this field.
     */
    @JvmField val userDao: kj.c_2 = UnitLog.create(this, 2)
    /**
     * Cast to SessionDao. It is only read by createAuthSession, as the second argument of the
     * TypedWrapper it builds.
     */
    @JvmField val sessionDao: kj.c_2 = UnitLog.create(this, 3)
    /**
     * Cast to MealDao by createMealStore, which pairs it with a new auth session.
     */
    @JvmField val mealDao: kj.c_2 = UnitLog.create(this, 4)
    /**
     * Cast to FirebaseFirestore by most of the service factories. If get() yields anything else,
     * each such cast fails with ClassCastException at the call.
     */
    @JvmField val firestore: kj.c_2 = UnitLog.create(this, 5)
    /**
     * Cast to FirebaseAuth by provideAuthRepository and createUserServices.
     */
    @JvmField val firebaseAuth: kj.c_2 = UnitLog.create(this, 6)
    /**
     * Cast to com.google.firebase.storage.FirebaseStorage by createMealsServices,
     * createRegularItemsFacade, createTeamsServices and createUserServices.
     */
    @JvmField val storage: kj.c_2 = UnitLog.create(this, 7)
    @JvmField val auxiliaryProvider: kj.c_2 = UnitLog.create(this, 9)
    /**
     * Cast to IPApiClient. Only createUserServices reads it.
     */
    @JvmField val ipClient: kj.c_2 = UnitLog.create(this, 8)
    /**
     * Cast to NetworkClient. createMealsServices hands its functions property onward instead of
     * the client itself.
     */
    @JvmField val networkClient: kj.c_2 = UnitLog.create(this, 10)
    @JvmField val settingsProvider: kj.c_2 = UnitLog.create(this, 12)
    /**
     * Cast to DraletoBackendApiClient. Only createBackendFacade reads it.
     */
    @JvmField val draletoBackendClient: kj.c_2 = UnitLog.create(this, 11)
    /**
     * Every factory that needs app preferences reads this field and casts it to AppPreferences.
     * The four preference aliases below point at this same object.
     */
    @JvmField val sharedPreferences: kj.c_2 = UnitLog.create(this, 13)
    /**
     * The rule, goal, log and weight DAO fields are read only by createRuleRepository, which
     * passes them to ProgressRepository in that order.
     */
    @JvmField val ruleDao: kj.c_2 = UnitLog.create(this, 14)
    @JvmField val goalDao: kj.c_2 = UnitLog.create(this, 15)
    @JvmField val logDao: kj.c_2 = UnitLog.create(this, 16)
    @JvmField val weightDao: kj.c_2 = UnitLog.create(this, 17)
    /**
     * Read as DailyRecordDao by createFoodRepository and again by createRuleRepository.
     */
    @JvmField val dailyRecordDao: kj.c_2 = UnitLog.create(this, 18)
    /**
     * Cast to PlanDao by createDefaultSessionRepository, which puts the DAO first and the auth
     * session second.
     */
    @JvmField val planDao: kj.c_2 = UnitLog.create(this, 19)
    /**
     * The chat, team message, group, team, audience, team room and interest DAO fields feed
     * createTeamFacade, and some of them also feed provideAuthRepository.
     */
    @JvmField val chatDao: kj.c_2 = UnitLog.create(this, 20)
    @JvmField val teamMessageDao: kj.c_2 = UnitLog.create(this, 21)
    @JvmField val groupDao: kj.c_2 = UnitLog.create(this, 22)
    @JvmField val teamDao: kj.c_2 = UnitLog.create(this, 23)
    @JvmField val audienceDao: kj.c_2 = UnitLog.create(this, 24)
    @JvmField val teamRoomDao: kj.c_2 = UnitLog.create(this, 25)
    @JvmField val interestDao: kj.c_2 = UnitLog.create(this, 26)
    /**
     * Cast to DraletoUtils wherever the utils object is needed. Five alias names below refer to
     * this same field.
     */
    @JvmField val dataStore: kj.c_2 = UnitLog.create(this, 27)
    /**
     * Cast to FirebaseAnalytics. createUserRepository sets it on every event logger, and the
     * sign-in handlers also receive it directly.
     */
    @JvmField val analytics: kj.c_2 = UnitLog.create(this, 28)
    /**
     * Cast to RemoteConfigHelper by the service factories and to app.flow.ConfigStore by
     * createGoogleSignUp. The one object must satisfy both casts.
     */
    @JvmField val remoteConfig: kj.c_2 = UnitLog.create(this, 29)
    @JvmField val crashReporter: kj.c_2 = UnitLog.create(this, 31)
    /**
     * Cast to MailingDraletoApi. Only createLogServices reads it, as its last argument.
     */
    @JvmField val mailingApi: kj.c_2 = UnitLog.create(this, 30)
    @JvmField val draletoApi: kj.c_2 = UnitLog.create(this, 33)
    /**
     * Cast to ElasticSearchTestApi for the meal, recipe and regular-item services.
     */
    @JvmField val searchApi: kj.c_2 = UnitLog.create(this, 32)
    @JvmField val backendApi: kj.c_2 = UnitLog.create(this, 35)
    /**
     * Cast to PlannerDraletoAppApi by createMealsServices and createRegularItemsFacade.
     */
    @JvmField val plannerApi: kj.c_2 = UnitLog.create(this, 34)
    /**
     * Read as EventDao only by createNutritionCalculator.
     */
    @JvmField val eventDao: kj.c_2 = UnitLog.create(this, 36)
    @JvmField val dailyDao: kj.c_2 = UnitLog.create(this, 37)
    @JvmField val regularItemDao: kj.c_2 = UnitLog.create(this, 38)
    @JvmField val paramDao: kj.c_2 = UnitLog.create(this, 39)
    @JvmField val plannerFoodDao: kj.c_2 = UnitLog.create(this, 40)
    @JvmField val mealPlanDao: kj.c_2 = UnitLog.create(this, 41)
    @JvmField val syncStore: kj.c_2 = UnitLog.create(this, 43)
    /**
     * Cast to CloudFunctionApi by createMealsFacade, createPlanSyncService and
     * createRegularItemsFacade.
     */
    @JvmField val cloudFunctionApi: kj.c_2 = UnitLog.create(this, 42)
    @JvmField val mealItemDao: kj.c_2 = UnitLog.create(this, 44)
    @JvmField val shoppingDao: kj.c_2 = UnitLog.create(this, 45)
    @JvmField val exerciseDao: kj.c_2 = UnitLog.create(this, 46)
    @JvmField val healthApi: kj.c_2 = UnitLog.create(this, 48)
    @JvmField val blogApi: kj.c_2 = UnitLog.create(this, 47)
    @JvmField val noteDao: kj.c_2 = UnitLog.create(this, 49)
    @JvmField val scheduleDao: kj.c_2 = UnitLog.create(this, 50)
    @JvmField val faqDao: kj.c_2 = UnitLog.create(this, 51)
    /**
     * Cast to FoodDao by createBillingHelper and createSyncRepository. Both wrap it with the
     * ProxyHandler constructor that takes the DAO.
     */
    @JvmField val foodDao: kj.c_2 = UnitLog.create(this, 52)
    /**
     * Cast to BillingClient by createSubscriptionService and createAuthHelper.
     */
    @JvmField val billingClient: kj.c_2 = UnitLog.create(this, 53)
    @JvmField val notifier: kj.c_2 = UnitLog.create(this, 55)
    /**
     * Cast to RenevueDraletoApi in the same two places as billingClient.
     */
    @JvmField val renevueApi: kj.c_2 = UnitLog.create(this, 54)
    @JvmField val trackingDao: kj.c_2 = UnitLog.create(this, 56)
    /**
     * Cast to UiStateHolder by createLogRepository and createRegularItemsFacade.
     */
    @JvmField val storageHelper: kj.c_2 = UnitLog.create(this, 57)
    /**
     * Cast to WeightDao2 and wrapped in a new RoomWrapper by createFastingRepository,
     * createGoalRepository and createCalendarRepository. Each call gets its own wrapper.
     */
    @JvmField val weightDao2: kj.c_2 = UnitLog.create(this, 58)
    /**
     * Despite its name, createCalendarRepository casts this field to
     * kotlinx.coroutines.CoroutineScope, so get() must yield a scope.
     */
    @JvmField val aiClient: kj.c_2 = UnitLog.create(this, 59)
    @JvmField val experimentClient: kj.c_2 = UnitLog.create(this, 61)
    /**
     * Cast to DraletoEventsApiClient. Only createSyncRepository reads it.
     */
    @JvmField val eventsApi: kj.c_2 = UnitLog.create(this, 60)

    // Single-instance provider: the value is created on the first get() and reused afterwards.
    @JvmField val lazyLogin: kj.c_2 = run {
        // The same component is passed with index 62, which no UnitLog.create field uses. This
        // wrapper is what ensureWorkerProviders later copies into the worker factory field.
        val switchingProvider = ComponentProvider(this, 62)
        val doubleCheck = kj.d_2()
        doubleCheck.b = kj.d_2.c
        doubleCheck.a = switchingProvider
        // The run block's value is the wrapper object, not the ComponentProvider, so anything that
        // reads lazyLogin is handed the wrapper.
        doubleCheck
    }
    /**
     * provideAuthRepository casts this to BackupPreferences. The sign-in and sign-up factories do
     * not use it: they build their own BackupPreferences from the context on every call.
     */
    @JvmField val appSettings: kj.c_2 = UnitLog.create(this, 63)
    /**
     * Cast to PaymentService by createPriveRiaRepository, and to
     * app.billing.PaywallShareDataRepository by the family join, premium and sign-up factories.
     * The one object must satisfy both casts.
     */
    @JvmField val paymentService: kj.c_2 = UnitLog.create(this, 64)
    @JvmField val syncClient: kj.c_2 = UnitLog.create(this, 65)
    /**
     * Not cast anywhere in this class. It is handed out whole through provideNotificationsProvider
     * and two aliases.
     */
    @JvmField val notificationsProvider: kj.c_2 = UnitLog.create(this, 66)
    @JvmField val cacheProvider: kj.c_2 = UnitLog.create(this, 67)
    /**
     * Cast to GoogleSignInOptions. Only provideAuthRepository reads it.
     */
    @JvmField val signInOptions: kj.c_2 = UnitLog.create(this, 68)
    @JvmField val backupProvider: kj.c_2 = UnitLog.create(this, 70)
    /**
     * Cast to PriveRiaApi by createPriveRiaRepository.
     */
    @JvmField val priveRiaApi: kj.c_2 = UnitLog.create(this, 69)
    /**
     * Cast to PriveRiaDao and set on a DelegateHolder by createPriveRiaRepository.
     */
    @JvmField val priveRiaDao: kj.c_2 = UnitLog.create(this, 71)
    @JvmField val reminderProvider: kj.c_2 = UnitLog.create(this, 73)
    /**
     * Cast to DraletoCoachApi. Only provideCoachRepository reads it.
     */
    @JvmField val coachApi: kj.c_2 = UnitLog.create(this, 72)
    @JvmField val workerProvider: kj.c_2 = UnitLog.create(this, 75)
    /**
     * Cast to HealthIOApiClient. Only provideHealthRepository reads it.
     */
    @JvmField val healthIoApi: kj.c_2 = UnitLog.create(this, 74)
    /**
     * Never resolved in this class. It is only returned by provideDietProvider.
     */
    @JvmField val dietProvider: kj.c_2 = UnitLog.create(this, 76)

    /*
     * The injectors, view model factories and entry points read the providers above under these
     * names. Each one is the same provider object, so a value cached by a field is shared by all of
     * its names.
     */
    @JvmField val sharedPreferencesProvider: kj.c_2 = sharedPreferences
    @JvmField val sharedPreferencesUtilsProvider: kj.c_2 = sharedPreferences
    @JvmField val appPreferencesProvider: kj.c_2 = sharedPreferences
    @JvmField val preferencesProvider: kj.c_2 = sharedPreferences
    /**
     * The three backup names resolve to the object that provideAuthRepository reads as
     * BackupPreferences.
     */
    @JvmField val sharedPreferencesBackupProvider: kj.c_2 = appSettings
    @JvmField val sharedPreferencesBackupUtilsProvider: kj.c_2 = appSettings
    @JvmField val backupPreferencesProvider: kj.c_2 = appSettings
    /**
     * Five names share dataStore, so a consumer reading any of them gets the object the factories
     * cast to DraletoUtils.
     */
    @JvmField val draletoUtilsProvider: kj.c_2 = dataStore
    @JvmField val draletoUtilsRefactorProvider: kj.c_2 = dataStore
    @JvmField val dataStoreManagerProvider: kj.c_2 = dataStore
    @JvmField val providesDataStoreProvider: kj.c_2 = dataStore
    @JvmField val appUtilsProvider: kj.c_2 = dataStore
    /**
     * Both share-data names resolve to paymentService, which is cast to two different types
     * elsewhere in this class.
     */
    @JvmField val paywallShareDataRepositoryProvider: kj.c_2 = paymentService
    @JvmField val shareDataRepositoryProvider: kj.c_2 = paymentService
    /**
     * The bottom-sheet name is simply syncClient. syncClient is never resolved inside this class.
     */
    @JvmField val bottomSheetStateManagerProvider: kj.c_2 = syncClient
    @JvmField val draletoCoachSharedDataRepositoryProvider: kj.c_2 = notificationsProvider
    /**
     * The field named service and the coach shared-data name both point at notificationsProvider.
     */
    @JvmField val service: kj.c_2 = notificationsProvider
    /**
     * The permissions name points at cacheProvider, which this class never resolves itself.
     */
    @JvmField val permissionsManagerProvider: kj.c_2 = cacheProvider
    /**
     * Same object that provideAuthRepository casts to GoogleSignInOptions.
     */
    @JvmField val googleSignInOptionsProvider: kj.c_2 = signInOptions
    // Retrofit for the IP lookup host; case 8 of ServiceProvider builds IPApiClient from it.
    @JvmField val ipApiRetrofit: kj.c_2 = auxiliaryProvider

    /**
     * Provider of the assisted factory of SyncDailyRecordsWorker. Unset until
     * ensureWorkerProviders() runs; BaseApplication calls that before reading it.
     */
    @JvmField var syncDailyRecordsWorkerFactoryProvider: kj.c_2? = null

    /**
     * Sets the worker providers to the single-instance provider of the worker factory (index 62),
     * once; later calls keep the provider already set.
     */
    fun ensureWorkerProviders() {
        // Assigns only while the field is still null, so a provider set earlier by any other code
        // is left in place.
        if (syncDailyRecordsWorkerFactoryProvider == null) {
            // Copies the reference to the wrapper built at construction. Both fields then name the
            // same object.
            syncDailyRecordsWorkerFactoryProvider = lazyLogin
        }
    }

    /**
     * Builds the daily-record sync worker with its dependency: the calendar repository, the
     * daily-record use case the notification receiver is given too.
     */
    fun createSyncDailyRecordsWorker(context: Context, params: WorkerParameters): SyncDailyRecordsWorker =
        SyncDailyRecordsWorker(context, params, createCalendarRepository())

    /** Hilt fragments ask whether the getContext() fix is turned off: no module turns it off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Builds the component of a service (Dagger's ServiceComponentManager asks for it, as the
     * messaging service does); services share the application component's providers.
     */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            // The service is ignored and the same builder is returned, so the builder holds no
            // per-service state.
            override fun service(service: android.app.Service): dagger.hilt.android.internal.builders.ServiceComponentBuilder = this

            // Every build() creates a new ServiceComponent around this component, so services
            // reuse the application's fields rather than copies.
            override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceComponent(this@AppComponent)
        }

    // The analytics manager of activities, fragments and sheets: a new event logger per call.
    fun userRepository(): DraletoEventLogger = createUserRepository()

    /**
     * Each alias calls createUserRepository, so every caller receives a separate logger and no two
     * screens share one.
     */
    fun draletoAnalyticsManager(): DraletoEventLogger = createUserRepository()

    fun draletoAnalyticManager(): DraletoEventLogger = createUserRepository()

    fun providesAnalyticsManager(): DraletoEventLogger = createUserRepository()

    fun analyticsManager(): DraletoEventLogger = createUserRepository()

    /**
     * Also a fresh logger per call. The name does not mean a user repository is built: the result
     * is a DraletoEventLogger.
     */
    fun createUserRepositoryImpl(): DraletoEventLogger = createUserRepository()

    /**
     * The companion's functions take the component as a parameter and read its fields and
     * factories. Except for the three provider getters and provideApplication, each call builds
     * new objects.
     */
    companion object {
        // @JvmStatic also exposes each of these as a static method on AppComponent for Java
        // callers.
        @JvmStatic
        fun provideApplication(component: AppComponent): AppHolder = component.application

        // Returns the provider object itself, not get(), so the caller decides when to resolve it.
        // provideApplication returns the stored holder, and the next two getters work the same way
        // as this one.
        @JvmStatic
        fun provideNotificationsProvider(component: AppComponent): kj.c_2 = component.notificationsProvider

        @JvmStatic
        fun providePaymentServiceProvider(component: AppComponent): kj.c_2 = component.paymentService

        @JvmStatic
        fun provideDietProvider(component: AppComponent): kj.c_2 = component.dietProvider

        // Builds a full AuthRepository on every call. createEmailSignIn, createGoogleSignIn,
        // createFacebookSignIn and createGoogleSignUp each call it, so every sign-in handler holds
        // its own AuthRepository.
        @JvmStatic
        fun provideAuthRepository(component: AppComponent): AuthRepository {
            val authSession = component.createAuthSession()
            val firestoreInstance = component.firestore.get() as FirebaseFirestore
            val auth = component.firebaseAuth.get() as FirebaseAuth
            val network = component.networkClient.get() as NetworkClient
            // FirebaseAuthStore is built inline from the Firestore, auth and network values that
            // were just cast.
            val authStore = FirebaseAuthStore(firestoreInstance, auth, network)
            val messageRepository = component.createMessageRepository()
            val audienceServices = component.createAudienceServices()
            val team = component.teamDao.get() as TeamDao
            // AppLogger wraps TeamDao here, while createShoppingRepository gives it DailyDao. The
            // same wrapper type is used for different tables.
            val teamLogger = AppLogger(team)
            val audience = component.audienceDao.get() as AudienceDao
            val audienceRepository = ZalreTecRepository(audience)
            // Uses the DelegateHolder constructor that takes the DAO. createPriveRiaRepository and
            // createTeamFacade use the no-argument form and set dao afterwards.
            val teamRoomHolder = DelegateHolder(component.teamRoomDao.get() as TeamRoomDao)
            val planItemRepository = component.createPlanItemRepository()
            val mealStore = component.createMealStore()
            val chat = component.chatDao.get() as ChatDao
            val chatWrapper = RoomWrapper(chat)
            val userServices = component.createUserServices()
            // dataStore is the field that must yield DraletoUtils here and everywhere else in this
            // class.
            val draletoUtils = component.dataStore.get() as DraletoUtils
            val options = component.signInOptions.get() as GoogleSignInOptions
            val preferences = component.sharedPreferences.get() as AppPreferences
            val backupPreferences = component.appSettings.get() as BackupPreferences
            // createPriveRiaRepository builds its own user services, auth session and event
            // logger, separate from the ones used above.
            val priveRiaRepository = component.createPriveRiaRepository()
            val context = component.application.context
            // As in every factory that passes the application context on, the context goes through
            // ComposeSupport.requireNonNullProvides before it reaches the constructor.
            ComposeSupport.requireNonNullProvides(context)
            // Seventeen positional arguments. Several share a wrapper type, so swapping two of
            // them would still compile, which is why the order here must match the constructor.
            return AuthRepository(
                authSession, authStore, messageRepository, audienceServices, teamLogger, audienceRepository,
                teamRoomHolder, planItemRepository, mealStore, chatWrapper, userServices, draletoUtils, options,
                preferences, backupPreferences, priveRiaRepository, context
            )
        }

        @JvmStatic
        fun provideDailyRecordEventTracker(component: AppComponent): DailyRecordEventTracker =
            DailyRecordEventTracker(component.createCalendarRepository(), component.createUserRepository())

        @JvmStatic
        fun provideFoodRepository(component: AppComponent): FoodRepository =
            FoodRepository(component.createMealsFacade())

        @JvmStatic
        fun provideEventLogger(component: AppComponent): DraletoEventLogger = component.createUserRepository()

        // Six arguments. The sync repository among them carries five separate MealRepository
        // instances of its own.
        @JvmStatic
        fun provideCoachRepository(component: AppComponent): CoachRepository {
            val api = component.coachApi.get() as DraletoCoachApi
            val preferences = component.sharedPreferences.get() as AppPreferences
            val userServices = component.createUserServices()
            val eventLogger = component.createUserRepository()
            val syncRepository = component.createSyncRepository()
            val context = component.application.context
            ComposeSupport.requireNonNullProvides(context)
            return CoachRepository(api, preferences, userServices, eventLogger, syncRepository, context)
        }

        // Everything resolved before the return still runs every get() and cast it contains, so a
        // failing cast makes this provide call fail even though AccountRepository() takes no
        // arguments.
        @JvmStatic
        fun provideAccountRepository(component: AppComponent): AccountRepository {
            // The instance takes no arguments, but its dependencies are still resolved.
            component.createPlanItemRepository()
            component.createMealStore()
            component.createAuthSession()
            component.sharedPreferences.get() as AppPreferences
            component.createFoodRepository()
            component.createSyncRepository()
            component.createUserServices()
            ComposeSupport.requireNonNullProvides(component.application.context)
            return AccountRepository()
        }

        // Eleven arguments. The daily-record argument comes from createFoodRepository and the
        // progress argument from createRuleRepository.
        @JvmStatic
        fun provideDayRepository(component: AppComponent): DayRepository {
            val preferences = component.sharedPreferences.get() as AppPreferences
            val authSession = component.createAuthSession()
            val userServices = component.createUserServices()
            // createFoodRepository returns a DailyRecordRepository over dailyRecordDao with a new
            // auth session.
            val dailyRecordRepository = component.createFoodRepository()
            // Builds a DailyRecordSyncRepository, which brings its own MealRepository.
            val dailyPlanFacade = component.createDailyPlanFacade()
            val planItemRepository = component.createPlanItemRepository()
            val mealStore = component.createMealStore()
            val progressRepository = component.createRuleRepository()
            // The calendar repository adds two more MealRepository instances, and the sync
            // repository below adds five.
            val calendarRepository = component.createCalendarRepository()
            val syncRepository = component.createSyncRepository()
            val context = component.application.context
            ComposeSupport.requireNonNullProvides(context)
            return DayRepository(
                preferences, authSession, userServices, dailyRecordRepository, dailyPlanFacade, planItemRepository,
                mealStore, progressRepository, calendarRepository, syncRepository, context
            )
        }

        @JvmStatic
        fun provideHealthRepository(component: AppComponent): HealthRepository = HealthRepository(
            component.healthIoApi.get() as HealthIOApiClient,
            component.createUserServices(),
            component.sharedPreferences.get() as AppPreferences,
            component.createAuthSession(),
            component.createUserRepository()
        )

        @JvmStatic
        fun provideSubscriptionRepository(component: AppComponent): SubscriptionRepository =
            component.createSubscriptionService()

        @JvmStatic
        fun provideMessageRepository(component: AppComponent): MessageRepository =
            component.createMessageRepository()

        @JvmStatic
        fun provideAuthSession(component: AppComponent): TypedWrapper = component.createAuthSession()

        @JvmStatic
        fun provideSyncRepository(component: AppComponent): SyncRepository = component.createSyncRepository()
    }

    /**
     * Seven positional arguments, ending with a new event logger.
     */
    fun createPriveRiaRepository(): PriveRiaRepository {
        val api = priveRiaApi.get() as PriveRiaApi
        val userServices = createUserServices()
        val preferences = sharedPreferences.get() as AppPreferences
        val authSession = createAuthSession()
        val familyDao = priveRiaDao.get() as PriveRiaDao
        // The holder is created empty and its dao is set before the holder is passed on, so the
        // repository never receives it without a DAO.
        val priveRiaHolder = DelegateHolder()
        priveRiaHolder.dao = familyDao
        // The same paymentService object that other factories cast to PaywallShareDataRepository.
        val payments = paymentService.get() as PaymentService
        val eventLogger = createUserRepository()
        return PriveRiaRepository(api, userServices, preferences, authSession, priveRiaHolder, payments, eventLogger)
    }

    /**
     * FastingServices is built inline from Firestore, network and remote config, in that order.
     */
    fun createFastingRepository(): FastingRepository {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val network = networkClient.get() as NetworkClient
        val configHelper = remoteConfig.get() as RemoteConfigHelper
        val fastingServices = FastingServices(firestoreInstance, network, configHelper)
        val weightHistory = weightDao2.get() as WeightDao2
        val weightWrapper = RoomWrapper(weightHistory)
        val authSession = createAuthSession()
        // createDefaultSessionRepository pairs planDao with an auth session of its own.
        val planSession = createDefaultSessionRepository()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return FastingRepository(fastingServices, weightWrapper, authSession, planSession, context)
    }

    /**
     * createLogRepository builds a SyncRepository, and another one is built on the next line, so
     * each NotificationRepository carries two separate sync graphs.
     */
    fun createNotificationRepository(): NotificationRepository {
        val logRepository = createLogRepository()
        val syncRepository = createSyncRepository()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val preferences = sharedPreferences.get() as AppPreferences
        // A new subscription repository, with its own event logger and discount repository.
        val subscriptionRepository = createSubscriptionService()
        return NotificationRepository(logRepository, syncRepository, context, preferences, subscriptionRepository)
    }

    /**
     * Every call returns a new logger. firebaseAnalytics is assigned only after the constructor
     * returns, so the DraletoEventLogger constructor runs without it. provideEventLogger, and every
     * create* that needs an event logger, goes through here.
     */
    fun createUserRepository(): DraletoEventLogger {
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val preferences = sharedPreferences.get() as AppPreferences
        // The same dataStore object every other factory reads, cast to the same type.
        val draletoUtils = dataStore.get() as DraletoUtils
        val eventLogger = DraletoEventLogger(context, preferences, draletoUtils)
        eventLogger.firebaseAnalytics = analytics.get() as FirebaseAnalytics
        return eventLogger
    }

    /**
     * A new calculator per call over the EventDao cast.
     */
    fun createNutritionCalculator(): NutritionCalculator = NutritionCalculator(eventDao.get() as EventDao)

    /**
     * Fills nine fields of the receiver, each from its own factory call, so no two fields share an
     * instance. The use case and the daily record repository hold two different CalendarRepository
     * objects. The values follow the receiver's field types, not its field names.
     */
    override fun injectNotificationDependencies(noti: Noti) {
        // The receiver's dataStore field receives an auth session wrapper.
        noti.dataStore = createAuthSession()
        noti.dailyRecordByDateUseCase = DailyRecordByDateUseCase(createCalendarRepository())
        // DailyLogSource wraps one GoalRepository, and notificationScheduler gets a second,
        // separately built GoalRepository.
        noti.notificationRepository = DailyLogSource(createGoalRepository())
        noti.dailyRecordRepository = createCalendarRepository()
        noti.notificationScheduler = createGoalRepository()
        noti.analytics = createUserRepository()
        // provideAudienceServices receives a SyncRepository.
        noti.provideAudienceServices = createSyncRepository()
        noti.notificationPermissions = createPlanSyncUseCase()
        // NotificationRepository builds two more sync graphs, on top of the one assigned just
        // above.
        noti.fetchReferralCodeRemoteUseCase = createNotificationRepository()
    }

    /**
     * A new PdfHelper over the application context on every call.
     */
    fun createFileExporter(): PdfHelper {
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return PdfHelper(context)
    }

    /**
     * Thirteen positional arguments. The sync repository among them makes every LogRepository
     * carry its own full sync graph.
     */
    fun createLogRepository(): LogRepository {
        val logServices = createLogServices()
        val audienceServices = createAudienceServices()
        val authSession = createAuthSession()
        val syncRepository = createSyncRepository()
        val draletoUtils = dataStore.get() as DraletoUtils
        val dailyRecordRepository = createFoodRepository()
        val messageRepository = createMessageRepository()
        val userServices = createUserServices()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val shopping = shoppingDao.get() as ShoppingDao
        // The shopping DAO goes into a TaggedHolder. createMealsFacade and createSyncRepository
        // wrap it the same way, each in its own holder.
        val shoppingHolder = TaggedHolder(shopping)
        val eventLogger = createUserRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        // The storageHelper field must yield a UiStateHolder for this cast to pass.
        val uiStateHolder = storageHelper.get() as UiStateHolder
        return LogRepository(
            logServices, audienceServices, authSession, syncRepository, draletoUtils, dailyRecordRepository,
            messageRepository, userServices, context, shoppingHolder, eventLogger, preferences, uiStateHolder
        )
    }

    /**
     * Argument order is utils, Firestore, network, remote config, mailing API, which matches
     * LogServices' constructor.
     */
    fun createLogServices(): LogServices = LogServices(
        dataStore.get() as DraletoUtils,
        firestore.get() as FirebaseFirestore,
        networkClient.get() as NetworkClient,
        remoteConfig.get() as RemoteConfigHelper,
        mailingApi.get() as MailingDraletoApi
    )

    /**
     * Returns a FoodStore over ParamDao with a new auth session.
     */
    fun createPlanRepository(): FoodStore = FoodStore(paramDao.get() as ParamDao, createAuthSession())

    /**
     * Twenty-eight positional arguments, with no MealRepository built inside, so it is the leaf
     * that the larger factories repeat. The second logger and second user services are separate
     * instances from the first ones.
     */
    fun createMealsFacade(): MealRepository {
        val mealsServices = createMealsServices()
        val nutritionCalculator = createNutritionCalculator()
        // createShoppingRepository returns an AppLogger over DailyDao.
        val dailyLogger = createShoppingRepository()
        val regularItemsRepository = createRegularItemsRepository()
        val authSession = createAuthSession()
        val dailyRecordRepository = createFoodRepository()
        val foodStore = createPlanRepository()
        val plannerFoodHandler = createPlannerFoodRepository()
        val eventLogger = createUserRepository()
        val messageRepository = createMessageRepository()
        val draletoUtils = dataStore.get() as DraletoUtils
        val recipeNetwork = networkClient.get() as NetworkClient
        val recipeFirestore = firestore.get() as FirebaseFirestore
        val recipeSearchApi = searchApi.get() as ElasticSearchTestApi
        // A RecipeService built from the same three fields. createSearchFacade builds another one
        // independently.
        val recipeService = RecipeService(recipeNetwork, recipeFirestore, recipeSearchApi)
        val mealPlan = mealPlanDao.get() as MealPlanDao
        val mealPlanSession = createAuthSession()
        // The meal plan pair uses an auth session separate from the one passed as the fifth
        // argument.
        val mealPlanPair = SyncPair(mealPlan, mealPlanSession)
        val planSession = createDefaultSessionRepository()
        val userServices = createUserServices()
        val logServices = createLogServices()
        val planSyncService = createPlanSyncService()
        val mealItem = mealItemDao.get() as MealItemDao
        val mealItemWrapper = RoomWrapper(mealItem)
        val dailyPlanItemServices = createDailyPlanItemServices()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val preferences = sharedPreferences.get() as AppPreferences
        val shopping = shoppingDao.get() as ShoppingDao
        val shoppingHolder = TaggedHolder(shopping)
        val cloudApi = cloudFunctionApi.get() as CloudFunctionApi
        val exercise = exerciseDao.get() as ExerciseDao
        val exerciseRepository = ExerciseRepository(exercise)
        val secondEventLogger = createUserRepository()
        val secondUserServices = createUserServices()
        val fileExporter = createFileExporter()
        // The search facade builds its own meal services, log services, message repository, logger
        // and file exporter.
        val searchFacade = createSearchFacade()
        return MealRepository(
            mealsServices, nutritionCalculator, dailyLogger, regularItemsRepository, authSession,
            dailyRecordRepository, foodStore, plannerFoodHandler, eventLogger, messageRepository, draletoUtils,
            recipeService, mealPlanPair, planSession, userServices, logServices, planSyncService, mealItemWrapper,
            dailyPlanItemServices, context, preferences, shoppingHolder, cloudApi, exerciseRepository,
            secondEventLogger, secondUserServices, fileExporter, searchFacade
        )
    }

    /**
     * Eight arguments. The network client's functions property goes in second place, not the
     * client itself.
     */
    fun createMealsServices(): MealsServices {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val network = networkClient.get() as NetworkClient
        val firebaseStorage = storage.get() as com.google.firebase.storage.FirebaseStorage
        val api = searchApi.get() as ElasticSearchTestApi
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val preferences = sharedPreferences.get() as AppPreferences
        val fileExporter = createFileExporter()
        val planner = plannerApi.get() as PlannerDraletoAppApi
        return MealsServices(firestoreInstance, network.functions, firebaseStorage, api, context, preferences, fileExporter, planner)
    }

    /**
     * Ten arguments, with two auth sessions: one passed directly and one wrapped with ScheduleDao.
     */
    fun createGoalRepository(): GoalRepository {
        val authSession = createAuthSession()
        val scheduleSessionBase = createAuthSession()
        val schedule = scheduleDao.get() as ScheduleDao
        // The session comes first and the DAO second here. createSyncRepository builds its
        // schedule session in the same shape.
        val scheduleSession = TypedWrapper(scheduleSessionBase, schedule)
        // The calendar repository brings two MealRepository instances into every GoalRepository.
        val calendarRepository = createCalendarRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        val dailyRecordRepository = createFoodRepository()
        val mealItem = mealItemDao.get() as MealItemDao
        val mealItemWrapper = RoomWrapper(mealItem)
        val weightHistory = weightDao2.get() as WeightDao2
        val weightWrapper = RoomWrapper(weightHistory)
        val subscriptionRepository = createSubscriptionService()
        val parameterServices = createParameterServices()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return GoalRepository(
            authSession, scheduleSession, calendarRepository, preferences, dailyRecordRepository, mealItemWrapper,
            weightWrapper, subscriptionRepository, parameterServices, context
        )
    }

    /**
     * Eight positional arguments, each built fresh, including a LogServices of its own.
     */
    fun createParameterFacade(): ParameterUpdater {
        val authSession = createAuthSession()
        val parameterServices = createParameterServices()
        val messageRepository = createMessageRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        val draletoUtils = dataStore.get() as DraletoUtils
        val eventLogger = createUserRepository()
        val logServices = createLogServices()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return ParameterUpdater(
            authSession, parameterServices, messageRepository, preferences, draletoUtils, eventLogger, logServices,
            context
        )
    }

    /**
     * Firestore, utils, network and context, in that order.
     */
    fun createParameterServices(): ParameterServices {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val draletoUtils = dataStore.get() as DraletoUtils
        val network = networkClient.get() as NetworkClient
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return ParameterServices(firestoreInstance, draletoUtils, network, context)
    }

    /**
     * Fifteen positional arguments. The discount repository from createBillingHelper comes before
     * the billing client.
     */
    fun createSubscriptionService(): SubscriptionRepository {
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val logServices = createLogServices()
        val planSession = createDefaultSessionRepository()
        val faq = faqDao.get() as FaqDao
        val faqHolder = TaggedHolder(faq)
        val messageRepository = createMessageRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        val draletoUtils = dataStore.get() as DraletoUtils
        val audienceServices = createAudienceServices()
        val eventLogger = createUserRepository()
        // createBillingHelper returns a TemporaryDiscountRepository over FoodDao with a new auth
        // session.
        val discountRepository = createBillingHelper()
        val client = billingClient.get() as BillingClient
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val fileExporter = createFileExporter()
        val api = renevueApi.get() as RenevueDraletoApi
        return SubscriptionRepository(
            authSession, userServices, logServices, planSession, faqHolder, messageRepository, preferences,
            draletoUtils, audienceServices, eventLogger, discountRepository, client, context, fileExporter, api
        )
    }

    /**
     * Sixteen positional arguments. Through the daily plan facade and the meal facade, it builds
     * two MealRepository instances per call.
     */
    fun createPlanSyncUseCase(): PlanSyncRepository {
        val planSyncService = createPlanSyncService()
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val note = noteDao.get() as NoteDao
        val pairedMealItem = mealItemDao.get() as MealItemDao
        // The pair holds NoteDao first and MealItemDao second.
        val notePair = SyncPair(note, pairedMealItem)
        // mealItemDao is read a second time, for the RoomWrapper argument.
        val mealItem = mealItemDao.get() as MealItemDao
        val mealItemWrapper = RoomWrapper(mealItem)
        // This DailyRecordSyncRepository brings its own MealRepository, separate from the one
        // built on the next line.
        val dailyPlanFacade = createDailyPlanFacade()
        val mealRepository = createMealsFacade()
        val foodStore = createPlanRepository()
        val plannerFoodHandler = createPlannerFoodRepository()
        val dailyLogger = createShoppingRepository()
        val regularItemsRepository = createRegularItemsRepository()
        val nutritionCalculator = createNutritionCalculator()
        val preferences = sharedPreferences.get() as AppPreferences
        val fileExporter = createFileExporter()
        val eventLogger = createUserRepository()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return PlanSyncRepository(
            planSyncService, authSession, userServices, notePair, mealItemWrapper, dailyPlanFacade, mealRepository,
            foodStore, plannerFoodHandler, dailyLogger, regularItemsRepository, nutritionCalculator, preferences,
            fileExporter, eventLogger, context
        )
    }

    /**
     * Firestore, network, cloud function API and context, in that order.
     */
    fun createPlanSyncService(): PlanSyncService {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val network = networkClient.get() as NetworkClient
        val api = cloudFunctionApi.get() as CloudFunctionApi
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return PlanSyncService(firestoreInstance, network, api, context)
    }

    /**
     * The handler is created empty and its dao is set before it is returned.
     */
    fun createPlannerFoodRepository(): ProxyHandler {
        val plannerFood = plannerFoodDao.get() as PlannerFoodDao
        createAuthSession()
        val handler = ProxyHandler()
        handler.dao = plannerFood
        return handler
    }

    /**
     * The DAO comes first and the auth session second in this wrapper.
     */
    fun createDefaultSessionRepository(): TypedWrapper = TypedWrapper(planDao.get() as PlanDao, createAuthSession())

    /**
     * A new wrapper over RegularItemDao per call.
     */
    fun createRegularItemsRepository(): RegularItemsRepository =
        RegularItemsRepository(regularItemDao.get() as RegularItemDao)

    /**
     * createShoppingRepository returns an AppLogger over DailyDao, not a shopping type.
     */
    fun createShoppingRepository(): AppLogger = AppLogger(dailyDao.get() as DailyDao)

    /**
     * Nineteen positional arguments. The regular-item and repetitive-item services are built from
     * separate reads of the same three fields. Two loggers and a meal, log and daily logger of its
     * own are added.
     */
    fun createRegularItemsFacade(): RegularItemsFacade {
        val regularNetwork = networkClient.get() as NetworkClient
        val regularFirestore = firestore.get() as FirebaseFirestore
        val regularSearchApi = searchApi.get() as ElasticSearchTestApi
        val firebaseStorage = storage.get() as com.google.firebase.storage.FirebaseStorage
        val regularItemsServices =
            RegularItemsServices(regularNetwork, regularFirestore, regularSearchApi, firebaseStorage)
        val authSession = createAuthSession()
        val tracking = trackingDao.get() as TrackingDao
        val trackingRepository = ZalreTecRepository(tracking)
        // Second set of reads, for the repetitive service. Each service gets its own constructor
        // call.
        val repetitiveNetwork = networkClient.get() as NetworkClient
        val repetitiveFirestore = firestore.get() as FirebaseFirestore
        val repetitiveSearchApi = searchApi.get() as ElasticSearchTestApi
        val repetitiveService =
            RepetitiveRegularItemService(repetitiveNetwork, repetitiveFirestore, repetitiveSearchApi)
        val preferences = sharedPreferences.get() as AppPreferences
        val draletoUtils = dataStore.get() as DraletoUtils
        val fileExporter = createFileExporter()
        val eventLogger = createUserRepository()
        val dailyRecordRepository = createFoodRepository()
        val cloudApi = cloudFunctionApi.get() as CloudFunctionApi
        val planner = plannerApi.get() as PlannerDraletoAppApi
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val userServices = createUserServices()
        val secondEventLogger = createUserRepository()
        val mealsServices = createMealsServices()
        val logServices = createLogServices()
        val dailyLogger = createShoppingRepository()
        // The same context goes through ComposeSupport.requireNonNullProvides again before
        // ErrorHandler receives it.
        ComposeSupport.requireNonNullProvides(context)
        val errorHandler = ErrorHandler(context, 0)
        val uiStateHolder = storageHelper.get() as UiStateHolder
        return RegularItemsFacade(
            regularItemsServices, authSession, trackingRepository, repetitiveService, preferences, draletoUtils,
            fileExporter, eventLogger, dailyRecordRepository, cloudApi, planner, context, userServices,
            secondEventLogger, mealsServices, logServices, dailyLogger, errorHandler, uiStateHolder
        )
    }

    /**
     * A new MessageRepository per call. Most facades and repositories here build their own.
     */
    fun createMessageRepository(): MessageRepository =
        MessageRepository(sharedPreferences.get() as AppPreferences, createAuthSession())

    /**
     * Sixteen positional arguments, one wrapper per DAO: RoomWrapper, DelegateHolder,
     * ZalreTecRepository, AppLogger and ProxyHandler, depending on the table.
     */
    fun createTeamFacade(): TeamFacade {
        val authSession = createAuthSession()
        val chat = chatDao.get() as ChatDao
        val chatWrapper = RoomWrapper(chat)
        val teamMessages = teamMessageDao.get() as TeamMessageDao
        val teamMessageHolder = DelegateHolder()
        teamMessageHolder.dao = teamMessages
        val group = groupDao.get() as GroupDao
        val groupRepository = ZalreTecRepository(group)
        val team = teamDao.get() as TeamDao
        val teamLogger = AppLogger(team)
        val audience = audienceDao.get() as AudienceDao
        val audienceRepository = ZalreTecRepository(audience)
        val teamRoom = teamRoomDao.get() as TeamRoomDao
        val teamRoomHolder = DelegateHolder(teamRoom)
        val interests = interestDao.get() as InterestDao
        // Empty handler first, then its dao is set, as in createPlannerFoodRepository.
        val interestHandler = ProxyHandler()
        interestHandler.dao = interests
        val teamsServices = createTeamsServices()
        val userServices = createUserServices()
        val draletoUtils = dataStore.get() as DraletoUtils
        val eventLogger = createUserRepository()
        val messageRepository = createMessageRepository()
        val dailyRecordRepository = createFoodRepository()
        val logServices = createLogServices()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return TeamFacade(
            authSession, chatWrapper, teamMessageHolder, groupRepository, teamLogger, audienceRepository,
            teamRoomHolder, interestHandler, teamsServices, userServices, draletoUtils, eventLogger,
            messageRepository, dailyRecordRepository, logServices, context
        )
    }

    /**
     * Firestore, network, storage and context, in that order.
     */
    fun createTeamsServices(): TeamsServices {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val network = networkClient.get() as NetworkClient
        val firebaseStorage = storage.get() as com.google.firebase.storage.FirebaseStorage
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return TeamsServices(firestoreInstance, network, firebaseStorage, context)
    }

    /**
     * Every call wraps the user and session DAOs in a new TypedWrapper. Objects built here
     * therefore share DAO objects, not session wrappers.
     */
    fun createAuthSession(): TypedWrapper =
        TypedWrapper(userDao.get() as UserDao, sessionDao.get() as SessionDao)

    /**
     * Thirty-three positional arguments, the largest graph here. Counting the meal facade built
     * directly, the two in the plan sync use case and the two under the goal repository, one call
     * builds five MealRepository instances.
     */
    fun createSyncRepository(): SyncRepository {
        val backendFacade = createBackendFacade()
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val mealStore = createMealStore()
        val progressRepository = createRuleRepository()
        val planItemRepository = createPlanItemRepository()
        val planSession = createDefaultSessionRepository()
        val dailyRecordRepository = createFoodRepository()
        val dailyPlanItemServices = createDailyPlanItemServices()
        // The team facade builds its own teams services, and another one is built on the next
        // line.
        val teamFacade = createTeamFacade()
        val teamsServices = createTeamsServices()
        val mealRepository = createMealsFacade()
        val foodStore = createPlanRepository()
        val plannerFoodHandler = createPlannerFoodRepository()
        val shopping = shoppingDao.get() as ShoppingDao
        val shoppingHolder = TaggedHolder(shopping)
        val messageRepository = createMessageRepository()
        // The plan sync use case adds two MealRepository instances.
        val planSyncRepository = createPlanSyncUseCase()
        val scheduleSessionBase = createAuthSession()
        val schedule = scheduleDao.get() as ScheduleDao
        val scheduleSession = TypedWrapper(scheduleSessionBase, schedule)
        val logServices = createLogServices()
        val configHelper = remoteConfig.get() as RemoteConfigHelper
        val preferences = sharedPreferences.get() as AppPreferences
        val draletoUtils = dataStore.get() as DraletoUtils
        val parameterUpdater = createParameterFacade()
        val subscriptionRepository = createSubscriptionService()
        val regularItemsFacade = createRegularItemsFacade()
        val tracking = trackingDao.get() as TrackingDao
        val trackingRepository = ZalreTecRepository(tracking)
        // The goal repository adds a CalendarRepository with two more MealRepository instances.
        val goalRepository = createGoalRepository()
        val food = foodDao.get() as FoodDao
        // The FoodDao-taking ProxyHandler constructor, the same form that createBillingHelper
        // uses.
        val foodHandler = ProxyHandler(food)
        val faq = faqDao.get() as FaqDao
        val faqHolder = TaggedHolder(faq)
        val eventLogger = createUserRepository()
        val audienceServices = createAudienceServices()
        val eventsClient = eventsApi.get() as DraletoEventsApiClient
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return SyncRepository(
            backendFacade, authSession, userServices, mealStore, progressRepository, planItemRepository,
            planSession, dailyRecordRepository, dailyPlanItemServices, teamFacade, teamsServices, mealRepository,
            foodStore, plannerFoodHandler, shoppingHolder, messageRepository, planSyncRepository, scheduleSession,
            logServices, configHelper, preferences, draletoUtils, parameterUpdater, subscriptionRepository,
            regularItemsFacade, trackingRepository, goalRepository, foodHandler, faqHolder, eventLogger,
            audienceServices, eventsClient, context
        )
    }

    /**
     * Six arguments. The only reader of ipClient and one of two readers of firebaseAuth.
     */
    fun createUserServices(): UserServices {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val auth = firebaseAuth.get() as FirebaseAuth
        val firebaseStorage = storage.get() as com.google.firebase.storage.FirebaseStorage
        val client = ipClient.get() as IPApiClient
        val network = networkClient.get() as NetworkClient
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return UserServices(firestoreInstance, auth, firebaseStorage, client, network, context)
    }

    /**
     * PlanItemDao first, then a new auth session.
     */
    fun createPlanItemRepository(): PlanItemRepository =
        PlanItemRepository(planItemDao.get() as PlanItemDao, createAuthSession())

    /**
     * Twelve positional arguments. Like createMealsFacade, it builds its own RecipeService from
     * the same fields.
     */
    fun createSearchFacade(): AlgoliaFacade {
        val algoliaNetwork = networkClient.get() as NetworkClient
        val algoliaServices = AlgoliaServices(algoliaNetwork)
        val recipeNetwork = networkClient.get() as NetworkClient
        val recipeFirestore = firestore.get() as FirebaseFirestore
        val recipeSearchApi = searchApi.get() as ElasticSearchTestApi
        val recipeService = RecipeService(recipeNetwork, recipeFirestore, recipeSearchApi)
        val authSession = createAuthSession()
        val mealsServices = createMealsServices()
        val blog = blogApi.get() as BlogApi
        val blogService = BlogService(blog)
        val logServices = createLogServices()
        val eventLogger = createUserRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        val messageRepository = createMessageRepository()
        val draletoUtils = dataStore.get() as DraletoUtils
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        val fileExporter = createFileExporter()
        return AlgoliaFacade(
            algoliaServices, recipeService, authSession, mealsServices, blogService, logServices, eventLogger,
            preferences, messageRepository, draletoUtils, context, fileExporter
        )
    }

    /**
     * Firestore then network. No auth session.
     */
    fun createAudienceServices(): AudienceServices =
        AudienceServices(firestore.get() as FirebaseFirestore, networkClient.get() as NetworkClient)

    /**
     * MealDao first, then a new auth session.
     */
    fun createMealStore(): MealStore = MealStore(mealDao.get() as MealDao, createAuthSession())

    /**
     * Seven arguments. The backend client is cast from draletoBackendClient.
     */
    fun createBackendFacade(): BackendFacade {
        val planItemRepository = createPlanItemRepository()
        val mealStore = createMealStore()
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val client = draletoBackendClient.get() as DraletoBackendApiClient
        val preferences = sharedPreferences.get() as AppPreferences
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return BackendFacade(planItemRepository, mealStore, authSession, userServices, client, preferences, context)
    }

    /**
     * The only reader of the database field, which must yield DraletoDatabase. It also builds a
     * MealRepository of its own on each call.
     */
    fun createDailyPlanFacade(): DailyRecordSyncRepository {
        val mealsServices = createMealsServices()
        val dailyPlanItemServices = createDailyPlanItemServices()
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val foodStore = createPlanRepository()
        val progressRepository = createRuleRepository()
        val nutritionCalculator = createNutritionCalculator()
        val dailyLogger = createShoppingRepository()
        val plannerFoodHandler = createPlannerFoodRepository()
        val regularItemsRepository = createRegularItemsRepository()
        val planSession = createDefaultSessionRepository()
        val dailyRecordRepository = createFoodRepository()
        // Weights come from DraletoDatabase.weightDao(), not from the weightDao field. The DAO is
        // wrapped with this method's auth session and then in RepetitiveMealDao.
        val weightsStore = app.meals.RepetitiveMealDao(app.zalretec.WeightDaoImpl((database.get() as DraletoDatabase).weightDao(), authSession))
        val mealStore = createMealStore()
        val mealRepository = createMealsFacade()
        val preferences = sharedPreferences.get() as AppPreferences
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        // database is read a second time, for the DraletoDatabase argument.
        val draletoDatabase = database.get() as DraletoDatabase
        val draletoUtils = dataStore.get() as DraletoUtils
        return DailyRecordSyncRepository(
            mealsServices, dailyPlanItemServices, authSession, userServices, foodStore, progressRepository,
            nutritionCalculator, dailyLogger, plannerFoodHandler, regularItemsRepository, planSession,
            dailyRecordRepository, weightsStore, mealStore, mealRepository, preferences, context,
            draletoDatabase, draletoUtils
        )
    }

    /**
     * Firestore, preferences and context, in that order.
     */
    fun createDailyPlanItemServices(): DailyPlanItemServices {
        val firestoreInstance = firestore.get() as FirebaseFirestore
        val preferences = sharedPreferences.get() as AppPreferences
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        return DailyPlanItemServices(firestoreInstance, preferences, context)
    }

    /**
     * DailyRecordDao with a new auth session. Several factories pass this as their daily-record
     * argument.
     */
    fun createFoodRepository(): DailyRecordRepository =
        DailyRecordRepository(dailyRecordDao.get() as DailyRecordDao, createAuthSession())

    /**
     * The Room side of the signed-in user: the auth session for the user table and a second
     * session that holds the preferences table first, the layout UserLocalDataSource reads.
     */
    fun createUserLocalDataSource(): UserLocalDataSource {
        // database is also read here and by createRecipeRepository, each cast to DraletoDatabase.
        val draletoDatabase = database.get() as DraletoDatabase
        // The preferences DAO goes first and a new auth session second.
        val preferencesSession = TypedWrapper(draletoDatabase.preferencesDao(), createAuthSession())
        // A second auth session, separate from the one inside preferencesSession.
        return UserLocalDataSource(createAuthSession(), preferencesSession, draletoDatabase)
    }

    /**
     * The signed-in user's repository (Room, Firestore and the app's own flags). The widgets' entry
     * point and the messaging service ask for it under this name; a new one per call, like the
     * other create* methods.
     */
    fun createRecipeRepository(): UserRepository = UserRepository(
        createUserLocalDataSource(),
        createUserServices(),
        sharedPreferences.get() as AppPreferences,
        database.get() as DraletoDatabase
    )

    /** The purchase and account helper (log service, event logger, billing client, user documents, revenue host). */
    fun createAuthHelper(): app.sync.AuthHelper =
        app.sync.AuthHelper(createLogServices(), createUserRepository(), billingClient.get() as BillingClient, createUserServices(), renevueApi.get() as RenevueDraletoApi)

    /** The e-mail sign-in (LoginViewModel.signIn): Firebase's sign-in, the user's document onto the device, today's day. */
    fun createEmailSignIn(): app.auth.EmailSignIn = app.auth.EmailSignIn(
        createRecipeRepository(), createUserRepository(), provideAuthRepository(this), createAuthHelper(),
        app.auth.PremiumService(createPremiumManager()), createDailyPlanFacade(), createLogRepository(),
        sharedPreferences.get() as AppPreferences, createDailyRecordRepository2(), analytics.get() as FirebaseAnalytics,
        createDailyRecordValidator(),
        application.context, createDailyPlanItemServices(), createUserServices(),
        app.data.preferences.BackupPreferences(application.context), app.flow.OnboardingSyncManager(),
        createPriveRiaJoinUseCase(),
    )

    /** The family-plan join of a sign-in or sign-up with a pending invite. */
    fun createPriveRiaJoinUseCase(): app.priveria.PriveRiaJoinUseCase = app.priveria.PriveRiaJoinUseCase(
        createPriveRiaRepository(), createRecipeRepository(), paymentService.get() as app.billing.PaywallShareDataRepository,
        app.priveria.OwnerFragmentState(createPriveRiaRepository()), dataStore.get() as DraletoUtils, createUserRepository(),
    )

    /**
     * Used only by the email, Google and Facebook sign-in factories. It builds a
     * DailyRecordRepository2, which has its own DailyRecordSyncRepository, and then a second
     * DailyRecordSyncRepository for its last argument.
     */
    private fun createDailyRecordValidator() =
        app.auth.DailyRecordValidator(createDailyRecordRepository2(), dataStore.get() as DraletoUtils, createRecipeRepository(), application.context, createDailyPlanFacade())

    /** The Google sign-in (LoginViewModel.fetchSignInStatus): the account's user onto the device, today's day. */
    fun createGoogleSignIn(): app.auth.GoogleSignInManager = app.auth.GoogleSignInManager(
        createRecipeRepository(), provideAuthRepository(this), createUserRepository(), createDailyPlanFacade(),
        sharedPreferences.get() as AppPreferences, createDailyRecordRepository2(), analytics.get() as FirebaseAnalytics,
        createDailyRecordValidator(), app.data.preferences.BackupPreferences(application.context), app.token.TokenProvider(),
        app.flow.OnboardingSyncManager(), createPriveRiaJoinUseCase(), application.context,
    )

    /** The Facebook sign-in (LoginViewModel.fetchSignInStatus), as the Google one. */
    fun createFacebookSignIn(): app.auth.FacebookSignIn = app.auth.FacebookSignIn(
        createRecipeRepository(), createUserRepository(), provideAuthRepository(this), createAuthHelper(), createDailyPlanFacade(),
        app.auth.PremiumService(createPremiumManager()), createLogRepository(), application.context,
        sharedPreferences.get() as AppPreferences, createDailyRecordRepository2(), analytics.get() as FirebaseAnalytics,
        createDailyRecordValidator(), createDailyPlanItemServices(), createUserServices(),
        app.data.preferences.BackupPreferences(application.context), createPriveRiaJoinUseCase(),
    )

    /** The Google sign-up of the onboarding's create-account options: the survey's user for the new account. */
    fun createGoogleSignUp(): app.onboarding.GoogleSignUpHandler = app.onboarding.GoogleSignUpHandler(
        createRecipeRepository(), createUserRepository(), provideAuthRepository(this), createAuthHelper(), createLogRepository(),
        application.context, app.data.preferences.BackupPreferences(application.context), sharedPreferences.get() as AppPreferences,
        remoteConfig.get() as app.flow.ConfigStore, createParameterFacade(), createPriveRiaJoinUseCase(),
        paymentService.get() as app.billing.PaywallShareDataRepository,
    )

    /**
     * The premium sync: the user's premium sources (the coupon on the user document, the store's
     * paid subscriptions, the family plan, Qonversion) decide the stored user's premium flag.
     */
    fun createPremiumManager(): app.auth.PremiumManager = app.auth.PremiumManager(
        createAuthHelper(),
        createRecipeRepository(),
        createUserRepository(),
        sharedPreferences.get() as AppPreferences,
        createPlanSyncUseCase(),
        createUserServices(),
        createAuthSession(),
        createFastingRepository(),
        app.storage.AppDataStore(),
        application.context,
        createPriveRiaRepository(),
        paymentService.get() as app.billing.PaywallShareDataRepository
    )

    /**
     * The daily records as the screens read them. Its record cache is the daily-record store
     * createFoodRepository builds (DailyRecordSyncRepository takes the same store in that place),
     * and its sync side the repository createDailyPlanFacade builds.
     */
    fun createDailyRecordRepository2(): DailyRecordRepository2 =
        DailyRecordRepository2(
            createFoodRepository(), createUserLocalDataSource(), createDailyPlanFacade(), createDailyPlanItemServices(),
            application.context,
        )

    /**
     * Twenty-six positional arguments. A MealRepository is built both inside the daily plan facade
     * and directly, so each calendar repository holds two.
     */
    fun createCalendarRepository(): CalendarRepository {
        val dailyRecordRepository = createFoodRepository()
        val dailyPlanFacade = createDailyPlanFacade()
        val planSession = createDefaultSessionRepository()
        val authSession = createAuthSession()
        val userServices = createUserServices()
        val eventLogger = createUserRepository()
        val progressRepository = createRuleRepository()
        val foodStore = createPlanRepository()
        val nutritionCalculator = createNutritionCalculator()
        val plannerFoodHandler = createPlannerFoodRepository()
        val dailyLogger = createShoppingRepository()
        val regularItemsRepository = createRegularItemsRepository()
        val preferences = sharedPreferences.get() as AppPreferences
        val draletoUtils = dataStore.get() as DraletoUtils
        // The second MealRepository of this graph, independent of the one inside dailyPlanFacade.
        val mealRepository = createMealsFacade()
        val dailyPlanItemServices = createDailyPlanItemServices()
        val planItemRepository = createPlanItemRepository()
        val mealStore = createMealStore()
        val weightHistory = weightDao2.get() as WeightDao2
        val weightWrapper = RoomWrapper(weightHistory)
        val mealsServices = createMealsServices()
        val exercise = exerciseDao.get() as ExerciseDao
        val exerciseRepository = ExerciseRepository(exercise)
        val tracking = trackingDao.get() as TrackingDao
        val trackingRepository = ZalreTecRepository(tracking)
        val logServices = createLogServices()
        val fileExporter = createFileExporter()
        val context = application.context
        ComposeSupport.requireNonNullProvides(context)
        // The field named aiClient is the coroutine scope handed to CalendarRepository as its last
        // argument.
        val scope = aiClient.get() as kotlinx.coroutines.CoroutineScope
        return CalendarRepository(
            dailyRecordRepository, dailyPlanFacade, planSession, authSession, userServices, eventLogger,
            progressRepository, foodStore, nutritionCalculator, plannerFoodHandler, dailyLogger,
            regularItemsRepository, preferences, draletoUtils, mealRepository, dailyPlanItemServices,
            planItemRepository, mealStore, weightWrapper, mealsServices, exerciseRepository, trackingRepository,
            logServices, fileExporter, context, scope
        )
    }

    /**
     * The FoodDao goes into the constructor-form ProxyHandler, followed by a new auth session.
     */
    fun createBillingHelper(): TemporaryDiscountRepository =
        TemporaryDiscountRepository(ProxyHandler(foodDao.get() as FoodDao), createAuthSession())

    /**
     * Reads six DAO fields directly and builds no auth session. The daily-record and user DAOs are
     * the same fields that createFoodRepository and createAuthSession read.
     */
    fun createRuleRepository(): ProgressRepository = ProgressRepository(
        ruleDao.get() as RuleDao,
        goalDao.get() as GoalDao,
        logDao.get() as LogDao,
        weightDao.get() as WeightDao,
        dailyRecordDao.get() as DailyRecordDao,
        userDao.get() as UserDao
    )
}
