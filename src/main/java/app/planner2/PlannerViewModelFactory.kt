/*
 * Builds the plan view model in one call, from a component's providers. A few objects are made
 * once at the top and then handed to many constructor arguments, so those arguments share one
 * records store, one user repository, one preferences file, one WorkManager and one analytics
 * instance. Most other arguments are built inline, each as its own new object. After the view
 * model is constructed, two more properties are set on it before it is returned.
 */
package app.planner2

import android.content.Context
import androidx.work.WorkManager
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.sync.CompositeHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import prefs.SharedPreferencesItem
import recipes.injection.RecipesModule
import ui.DailyRecordUseCase.Operation

/**
 * Builds the plan view model from the application component: the daily records and the user
 * through the component's repositories, the flags in the app's preferences file, the sync and
 * reminders through WorkManager, recipes and shared meals through Firestore, events through
 * Firebase Analytics. Each argument sits in the position of the constructor's parameter; the
 * component's module (RecipesModule) builds the view model and hands out the application context.
 */
object PlannerViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): PlannerViewModel {
        // The context has to exist before the WorkManager and FirebaseAnalytics lines below,
        // because both are fetched with it. It is also passed as the constructor's last argument.
        val context: Context = RecipesModule.provideContext(component.application)
        // This single records repository goes to every use case built with records, to the
        // shopping list repository and to perfectWeekUpdater. They all read and write the same day
        // store.
        val records = component.createDailyRecordRepository2()
        // The user, plan settings, macro targets, user preferences and auth arguments all share
        // this one instance.
        val users = component.createRecipeRepository()
        // The cast fails with ClassCastException if the component's preferences provider yields
        // any other type.
        val appPreferences = component.sharedPreferences.get() as AppPreferences
        // This wraps the same SharedPreferences object that appPreferences holds. Flags written
        // through prefs by the reminder, tutorial, fasting or exercise arguments land in the same
        // file that appPreferences reads.
        val prefs = SharedPreferencesItem(appPreferences.sharedPreferences)
        // This one WorkManager goes to the reminder, sync and status use cases and is also passed
        // as the second-to-last argument.
        val workManager = WorkManager.getInstance(context)
        // As with the preferences, the cast throws if the provider yields another type. The same
        // Firestore instance is shared by the recipe detail and team arguments.
        val firestore = component.firestore.get() as FirebaseFirestore
        // getInstance returns the app-wide analytics object, so both EventLogger arguments log
        // through the same instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Both ValueHolder arguments, the first and the fifth, are built around this one helper
        // and the preferences it holds.
        val compositeHelper = CompositeHelper(appPreferences)
        // The same instance goes to ShoppingListUseCase and is also passed on its own further
        // down. Edits made through either are seen by the other.
        val shoppingListRepository = shopping.ShoppingListRepository(records)
        // The arguments are positional, so their order must match the constructor's parameters
        // exactly. Swapping two arguments of the same type still compiles but gives each parameter
        // the wrong object. Several types appear more than once as separate objects. For example,
        // DailyRecordUseCase is built five times over the same records, once each for READ, SAVE,
        // DELETE, COPY and RESET. Only the objects named above are shared between arguments.
        return RecipesModule.createComponent(
            dailyrecords.ValueHolder(compositeHelper),
            meals.MealRepository(),
            food.FoodSearchRepository(),
            meals.MealItemRepository(),
            dailyrecords.ValueHolder(compositeHelper),
            food.FavoriteFoodsRepository(),
            app.ui.callbacks3.CalendarUseCase(),
            app.flow.HolderI(component.createBillingHelper()),
            mealplan.DateHolder(),
            app.FoodRepository(),
            app.flow.HolderI(component.createBillingHelper()),
            core.ResourceProvider(),
            weight.WeightRepository(),
            planner.GetPlanUseCase(),
            planner.UpdateMealUseCase(records, component.createMealsFacade()),
            ui.DailyRecordUseCase(records, Operation.READ),
            food.FavoriteFoodsRepository(),
            ui.MealsOfDayUseCase(),
            analytics.AnalyticsTracker(),
            planner.MealSwapUseCase(records),
            domain.RecipeLoader(),
            notifications.NotificationScheduler(),
            user.UserUseCase(users),
            mealplan.MealPlanGenerator(),
            streak.StreakRepository(),
            events.EventLogger(firebaseAnalytics),
            planner.ShoppingListUseCase(shoppingListRepository),
            planner.MealNotesUseCase(),
            planner.QuickAddUseCase(),
            planner.ReplaceMealUseCase(),
            ui.WaterRecordUseCase(),
            planner.PlanSettingsUseCase(users),
            fasting.FastingRepository(),
            planner.CopyMealUseCase(records),
            mealplan.MealPlanGenerator(),
            planner.CalendarRangeUseCase(records),
            food.FoodSearchRepository(),
            recipes.RecipeRepository(),
            util.StringProvider(),
            streak.StreakCalculator(records),
            shared.FeatureFlags(),
            repository.UnusedFeaturesRepository(prefs),
            user.UserUseCase(users),
            planner.MealTimesUseCase(),
            models.MealModelMapper(),
            water.WaterGoalCalculator(),
            water.WaterReminderScheduler(),
            sync.SyncManager(),
            planner.CheckPremiumUseCase(),
            events.EventLogger(firebaseAnalytics),
            shoppingListRepository,
            store.StoreReviewManager(),
            domain.RecipeSearchUseCase(),
            exercise.ExerciseRepository(prefs),
            exercise.ExerciseCalculator(),
            planner.MealReminderUseCase(prefs, workManager),
            planner.FavoriteMealUseCase(),
            planner.DailyRecordSyncUseCase(workManager),
            planner.MealPortionUseCase(),
            planner.PlanProgressUseCase(records),
            user.UserPreferencesUseCase(users),
            cache.LocalCache(),
            planner.DailyRecordSyncUseCase(workManager),
            planner.MealCompletionUseCase(),
            planner.MealHistoryUseCase(),
            ui.WeekRecordsUseCase(records),
            planner.MacroTargetsUseCase(users),
            shopping.ShoppingItemsRepository(),
            recommendation.RecommendationRepository(),
            ui.DailyRecordUseCase(records, Operation.SAVE),
            goals.GoalsRepository(),
            meals.MealVisibilityUseCase(),
            goals.GoalProgressUseCase(records),
            core.DispatcherProvider(),
            planner.DayNotesUseCase(),
            ui.RecordFlagsUseCase(),
            ui.DailyRecordQuery(),
            ui.RecordFlagsUseCase(),
            planner.LoadCalendarPlanCoroutine(records, component.createFastingRepository(), users),
            meals.MealItemRepository(),
            mealplan.MealPlanUpdater(),
            recipes.RecipeFilterUseCase(),
            water.WaterProgressUseCase(),
            config.RemoteConfigRepository(),
            user.UserGoalsUseCase(),
            food.FoodDetailsRepository(),
            planner.WeeklySummaryUseCase(),
            planner.MealRatingUseCase(),
            planner.DayCompletionUseCase(),
            ui.DailyRecordUseCase(records, Operation.DELETE),
            planner.StreakNotificationUseCase(records),
            domain.RecipeLoader(),
            ui.DailyRecordQuery(),
            recommendation.RecommendationUseCase(records),
            planner.MealOrderUseCase(records),
            planner.MealImageUseCase(),
            ui.DailyRecordQuery(),
            food.FoodDetailsRepository(),
            ui.DailyRecordUseCase(records, Operation.COPY),
            mealplan.DateHolder(),
            mealplan.MealPlanUpdater(),
            assistant.AssistantRepository(),
            goals.GoalRemindersUseCase(),
            planner.DayTotalsUseCase(),
            meals.MealSuggestionsRepository((component.syncStore.get() as retrofit2.Retrofit).create(com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RecipeSuggestionApi::class.java)),
            domain.RecipeDetailUseCase(firestore),
            user.UserSettingsUseCase(),
            ui.DailyRecordQuery(),
            ui.RecordFlagsUseCase(),
            assistant.AssistantRepository(),
            planner.WaterReminderUseCase(prefs, workManager),
            weight.WeightRepository(),
            planner.MealLogUseCase(records, true),
            mealplan.MealPlanUpdater(),
            domain.RecipeCollectionUseCase(),
            domain.RecipeCollectionUseCase(),
            ui.DailyRecordUseCase(records, Operation.RESET),
            domain.RecipeCollectionUseCase(),
            teams.TeamRepository(firestore),
            teams.TeamMembersUseCase(component.createTeamFacade()),
            domain.RecipeLoader(),
            planner.FastingPlanUseCase(prefs),
            mealplan.DateHolder(),
            teams.TeamChallengeUseCase(),
            teams.TeamInvitesUseCase(),
            planner.MealSearchUseCase(),
            water.WaterIntakeUseCase(prefs),
            planner.PlanRefreshUseCase(),
            planner.MealLogUseCase(records, false),
            prefs,
            repository.DailyRecordRepository(records),
            fasting.FastingTimerUseCase(),
            planner.PlanStatusUseCase(workManager),
            dailyrecords.ValueStore(),
            planner.MealPlanTemplateUseCase(),
            planner.PlanTutorialUseCase(prefs),
            planner.SelectedDayUseCase(prefs),
            billing.BillingRepository(component.billingClient.get() as com.android.billingclient.api.BillingClient),
            mealplan.MealPlanFetcher(),
            planner.WaterGoalUseCase(),
            meals.MealDetailRepository(),
            planner.MealTypeUseCase(),
            auth.AuthRepository(users),
            user.UserPreferencesUseCase(users),
            planner.PlanSyncStatusUseCase(),
            tracking.TrackingConsentUseCase(),
            tracking.TrackingRepository(),
            ui.RecordStatsUseCase(),
            workManager,
            context
        ).also {
            // This is set after construction, inside also, and reuses the records, users and
            // appPreferences from above, so it works on the same store and preferences as the
            // constructor's arguments. It is already set when create returns.
            it.perfectWeekUpdater = app.coroutines.PerfectWeekUpdater(records, component.createDailyPlanFacade(), component.createMealsFacade(), users, component, appPreferences)
            // Like perfectWeekUpdater, this is set on the finished view model before create
            // returns. It is built from its own repository taken from the component.
            it.planResponseUseCase = planner.PlanResponseUseCase(component.createPriveRiaRepository())
        }
    }
}
