/*
 * Builds the planner view model and supplies the application Context for injection.
 * createComponent takes every dependency as a parameter and hands each one on unchanged, in the
 * same order, to the PlannerViewModel constructor, doing no work of its own. provideContext reads
 * the Context stored on an AppHolder, passes it through a ComposeSupport check and returns it.
 * Neither method keeps anything between calls, so they can be called in any order. Each call to
 * createComponent yields a new view model, because it always ends in a constructor call.
 */
package recipes.injection;

import recommendation.RecommendationUseCase;
import recommendation.RecommendationRepository;

import android.content.Context;

import billing.BillingRepository;

import sync.SyncManager;

import user.UserUseCase;
import user.UserGoalsUseCase;
import user.UserSettingsUseCase;
import user.UserPreferencesUseCase;

import core.ResourceProvider;
import core.DispatcherProvider;

import config.RemoteConfigRepository;

import prefs.SharedPreferencesItem;

import store.StoreReviewManager;

import dailyrecords.ValueStore;
import dailyrecords.ValueHolder;

import notifications.NotificationScheduler;

import tracking.TrackingRepository;
import tracking.TrackingConsentUseCase;


import repository.UnusedFeaturesRepository;
import events.EventLogger;

import fasting.FastingRepository;
import fasting.FastingTimerUseCase;

import recipes.RecipeFilterUseCase;
import recipes.RecipeRepository;

import mealplan.MealPlanUpdater;
import mealplan.MealPlanFetcher;
import mealplan.DateHolder;
import mealplan.MealPlanGenerator;

import app.AppHolder;

import weight.WeightRepository;

import teams.TeamRepository;
import teams.TeamInvitesUseCase;
import teams.TeamMembersUseCase;
import teams.TeamChallengeUseCase;

import exercise.ExerciseCalculator;
import exercise.ExerciseRepository;

import goals.GoalProgressUseCase;
import goals.GoalsRepository;
import goals.GoalRemindersUseCase;

import analytics.AnalyticsTracker;

import domain.RecipeDetailUseCase;
import domain.RecipeLoader;
import domain.RecipeSearchUseCase;
import domain.RecipeCollectionUseCase;

import planner.PlanSyncStatusUseCase;
import planner.MealPortionUseCase;
import planner.DayTotalsUseCase;
import planner.MealTimesUseCase;
import planner.LoadCalendarPlanCoroutine;
import planner.PlanRefreshUseCase;
import planner.CopyMealUseCase;
import planner.MealNotesUseCase;
import planner.ShoppingListUseCase;
import planner.MacroTargetsUseCase;
import planner.MealTypeUseCase;
import planner.PlanProgressUseCase;
import planner.WeeklySummaryUseCase;
import planner.MealCompletionUseCase;
import planner.GetPlanUseCase;
import planner.WaterReminderUseCase;
import planner.DayCompletionUseCase;
import planner.MealSwapUseCase;
import planner.PlanSettingsUseCase;
import planner.MealImageUseCase;
import planner.MealSearchUseCase;
import planner.MealHistoryUseCase;
import planner.MealRatingUseCase;
import planner.MealReminderUseCase;
import planner.MealOrderUseCase;
import planner.ReplaceMealUseCase;
import planner.MealLogUseCase;
import planner.CheckPremiumUseCase;
import planner.PlanStatusUseCase;
import planner.CalendarRangeUseCase;
import planner.SelectedDayUseCase;
import planner.FavoriteMealUseCase;
import planner.QuickAddUseCase;
import planner.DailyRecordSyncUseCase;
import planner.DayNotesUseCase;
import planner.FastingPlanUseCase;
import planner.UpdateMealUseCase;
import planner.StreakNotificationUseCase;
import planner.MealPlanTemplateUseCase;
import planner.PlanTutorialUseCase;
import planner.WaterGoalUseCase;

import streak.StreakRepository;
import streak.StreakCalculator;

import app.flow.HolderI;

import androidx.work.WorkManager;

import providers.Provider;

import app.FoodRepository;

import util.StringProvider;

import app.ui.callbacks3.CalendarUseCase;
import ui.RecordFlagsUseCase;
import ui.WaterRecordUseCase;
import ui.MealsOfDayUseCase;
import ui.DailyRecordUseCase;
import ui.RecordStatsUseCase;
import ui.WeekRecordsUseCase;
import ui.DailyRecordQuery;

import shopping.ShoppingItemsRepository;
import shopping.ShoppingListRepository;

import models.MealModelMapper;

import food.FoodSearchRepository;
import food.FoodDetailsRepository;
import food.FavoriteFoodsRepository;

import cache.LocalCache;

import app.ui.compose3.ComposeSupport;

import assistant.AssistantRepository;

import water.WaterIntakeUseCase;
import water.WaterProgressUseCase;
import water.WaterReminderScheduler;
import water.WaterGoalCalculator;

import meals.MealDetailRepository;
import meals.MealVisibilityUseCase;
import meals.MealSuggestionsRepository;
import meals.MealRepository;
import meals.MealItemRepository;

import app.planner2.PlannerViewModel;

import auth.AuthRepository;

import shared.FeatureFlags;

/**
 * Serves only as a holder for static factory methods. Being abstract, it cannot be created with
 * new, and as an abstract class it need not implement Provider's methods itself. Neither static
 * member reads or writes a field, so there is no state in this class for calls to share or
 * disturb.
 */
public abstract class RecipesModule implements Provider {
    /**
     * Parameter names are labels only and often do not describe their types. For example, listener
     * is a FastingRepository and context is a DailyRecordRepository, while the Android Context
     * arrives last as context2. Each object's place is decided by its position. Many types appear
     * more than once: DailyRecordUseCase is taken five times (dailyRecords,
     * evaluateSelectedDayData, updateLastSelectedDateInPlanViewer, fetchStreakData,
     * plannerStateHolder) and DailyRecordQuery four times. A caller that swaps two same-typed
     * arguments still compiles but puts each object into the other's constructor slot.
     */
    public static PlannerViewModel createComponent (
        ValueHolder userSync,
        MealRepository userSync2,
        FoodSearchRepository userPrefs,
        MealItemRepository mealUpdate,
        ValueHolder dailyRecordHolder,
        FavoriteFoodsRepository mealRemote,
        CalendarUseCase mealSimilarity,
        HolderI preferencesHolder,
        DateHolder planData,
        FoodRepository food,
        HolderI userRepository2,
        ResourceProvider weekRepository,
        WeightRepository perfectDayStreakSource,
        GetPlanUseCase dailyRecordRepository,
        UpdateMealUseCase plansData,
        DailyRecordUseCase dailyRecords,
        FavoriteFoodsRepository dailyRecordSync,
        MealsOfDayUseCase resumeSource2,
        AnalyticsTracker mealTapLogger,
        MealSwapUseCase calendarPlanLoader,
        RecipeLoader planRepository,
        NotificationScheduler fastingSync,
        UserUseCase userDataSource,
        MealPlanGenerator viewUtils,
        StreakRepository displayMealRepository,
        EventLogger mealRegistrar,
        ShoppingListUseCase unit,
        MealNotesUseCase dailyRecord,
        QuickAddUseCase unit2,
        ReplaceMealUseCase repetitiveMealRepository,
        WaterRecordUseCase shoppingListRepository,
        PlanSettingsUseCase planDataSource,
        FastingRepository listener,
        CopyMealUseCase dialog,
        MealPlanGenerator mealDailyRecordSource,
        CalendarRangeUseCase perfectWeekUpdater,
        FoodSearchRepository savePlanContinuation,
        RecipeRepository fastingFlagFetcher,
        StringProvider predicate,
        StreakCalculator repetitiveMealUpdater,
        FeatureFlags dailyRecordRepository2,
        UnusedFeaturesRepository dailyRecordFlagSource2,
        UserUseCase background,
        MealTimesUseCase any,
        MealModelMapper getResult,
        WaterGoalCalculator it,
        WaterReminderScheduler function,
        SyncManager expirationDateUpdater,
        CheckPremiumUseCase addMealUseCase,
        EventLogger repetitiveMealsManager,
        ShoppingListRepository ownerFragmentState,
        StoreReviewManager fetchExpirationDateUseCase,
        RecipeSearchUseCase shoppingItems,
        ExerciseRepository itemSource,
        ExerciseCalculator weekHistoryRepository,
        MealReminderUseCase userRepository,
        FavoriteMealUseCase dailyRecords2,
        DailyRecordSyncUseCase settings,
        MealPortionUseCase recordFlowCollector,
        PlanProgressUseCase calendarUseCase2,
        UserPreferencesUseCase mealRegistrarHolder,
        LocalCache prefsHelper,
        DailyRecordSyncUseCase waterRepositoryHolder,
        MealCompletionUseCase ringId,
        MealHistoryUseCase notification,
        WeekRecordsUseCase plannerErrorHandler,
        MacroTargetsUseCase shoppingListUseCase,
        ShoppingItemsRepository fabMenuActions,
        RecommendationRepository mealTapHandler,
        DailyRecordUseCase evaluateSelectedDayData,
        GoalsRepository overlayListener,
        MealVisibilityUseCase it2,
        GoalProgressUseCase loadDailyRecord,
        DispatcherProvider chartObserver,
        DayNotesUseCase notificationDataStore,
        RecordFlagsUseCase it3,
        DailyRecordQuery onLongClick,
        RecordFlagsUseCase closePaywall,
        LoadCalendarPlanCoroutine helper,
        MealItemRepository userSyncer,
        MealPlanUpdater exchangeUseCase,
        RecipeFilterUseCase checkAuthStatus,
        WaterProgressUseCase containerListener,
        RemoteConfigRepository updateMealTypes,
        UserGoalsUseCase compositeHelper2,
        FoodDetailsRepository containsAlert,
        WeeklySummaryUseCase resultsHolder,
        MealRatingUseCase mealItem,
        DayCompletionUseCase sendMessageUseCase,
        DailyRecordUseCase updateLastSelectedDateInPlanViewer,
        StreakNotificationUseCase mealFragmentState,
        RecipeLoader updateSelectedDates,
        DailyRecordQuery updateRepetitiveMealsState,
        RecommendationUseCase resetPlan,
        MealOrderUseCase fastingHelper,
        MealImageUseCase handleFastingSelected,
        DailyRecordQuery handlePaywallNavToCoach,
        FoodDetailsRepository onResumeInternal,
        DailyRecordUseCase fetchStreakData,
        DateHolder fetchFasts,
        MealPlanUpdater fetchStreakAndBadgesData,
        AssistantRepository fetchHealthSyncSettings,
        GoalRemindersUseCase fetchPerfectDayStreakUseCase,
        DayTotalsUseCase processIntent,
        MealSuggestionsRepository updateLoggedDayState,
        RecipeDetailUseCase updatePerfectDayState,
        UserSettingsUseCase updatePerfectWeekState,
        DailyRecordQuery resetSelectedDates,
        RecordFlagsUseCase setNgValueState,
        AssistantRepository setNgCacheState,
        WaterReminderUseCase resetChartData,
        WeightRepository newChartLambdaState,
        MealLogUseCase resetPerfectDayState,
        MealPlanUpdater resetPerfectWeekState,
        RecipeCollectionUseCase updateSelectedDaysUseCase,
        RecipeCollectionUseCase applyFilters,
        DailyRecordUseCase plannerStateHolder,
        RecipeCollectionUseCase validation,
        TeamRepository overlayDismissListener,
        TeamMembersUseCase overlayClickListener,
        RecipeLoader updatePlanData,
        FastingPlanUseCase checkPlannerResult,
        DateHolder postShoppingItems,
        TeamChallengeUseCase calculateNutritionData,
        TeamInvitesUseCase errorHandler,
        MealSearchUseCase mealTypeClickListener,
        WaterIntakeUseCase programActionSource,
        PlanRefreshUseCase listener2,
        MealLogUseCase swipeHandler,
        SharedPreferencesItem app,
        repository.DailyRecordRepository context,
        FastingTimerUseCase dailyRecords3,
        PlanStatusUseCase coroutine,
        ValueStore coroutine2,
        MealPlanTemplateUseCase helpers,
        PlanTutorialUseCase helpers2,
        SelectedDayUseCase constants,
        BillingRepository user,
        MealPlanFetcher owner,
        WaterGoalUseCase updateStreakUseCase,
        MealDetailRepository plannerUtils,
        MealTypeUseCase handleChartItemCent,
        AuthRepository formatMixed,
        UserPreferencesUseCase detailHelper,
        PlanSyncStatusUseCase checkAiPlanAndShowOverlay,
        TrackingConsentUseCase updateSharedPrefs,
        TrackingRepository updateBlurEffect,
        RecordStatsUseCase actions,
        WorkManager updateMealProgresses,
        Context context2
    ) {
        // Arguments go to the constructor in the order they were declared, from userSync first to
        // context2 last, each passed exactly once. Adding, removing or moving a constructor
        // parameter therefore means changing the signature above at the same position and this
        // list together. Same-typed values, such as the two MealPlanGenerator values viewUtils and
        // mealDailyRecordSource, are told apart only by position, so a slip in this list would not
        // be caught by the compiler. Nothing is checked or copied here: each reference, null
        // included, reaches the view model as received.
        return new PlannerViewModel (
            userSync,
            userSync2,
            userPrefs,
            mealUpdate,
            dailyRecordHolder,
            mealRemote,
            mealSimilarity,
            preferencesHolder,
            planData,
            food,
            userRepository2,
            weekRepository,
            perfectDayStreakSource,
            dailyRecordRepository,
            plansData,
            dailyRecords,
            dailyRecordSync,
            resumeSource2,
            mealTapLogger,
            calendarPlanLoader,
            planRepository,
            fastingSync,
            userDataSource,
            viewUtils,
            displayMealRepository,
            mealRegistrar,
            unit,
            dailyRecord,
            unit2,
            repetitiveMealRepository,
            shoppingListRepository,
            planDataSource,
            listener,
            dialog,
            mealDailyRecordSource,
            perfectWeekUpdater,
            savePlanContinuation,
            fastingFlagFetcher,
            predicate,
            repetitiveMealUpdater,
            dailyRecordRepository2,
            dailyRecordFlagSource2,
            background,
            any,
            getResult,
            it,
            function,
            expirationDateUpdater,
            addMealUseCase,
            repetitiveMealsManager,
            ownerFragmentState,
            fetchExpirationDateUseCase,
            shoppingItems,
            itemSource,
            weekHistoryRepository,
            userRepository,
            dailyRecords2,
            settings,
            recordFlowCollector,
            calendarUseCase2,
            mealRegistrarHolder,
            prefsHelper,
            waterRepositoryHolder,
            ringId,
            notification,
            plannerErrorHandler,
            shoppingListUseCase,
            fabMenuActions,
            mealTapHandler,
            evaluateSelectedDayData,
            overlayListener,
            it2,
            loadDailyRecord,
            chartObserver,
            notificationDataStore,
            it3,
            onLongClick,
            closePaywall,
            helper,
            userSyncer,
            exchangeUseCase,
            checkAuthStatus,
            containerListener,
            updateMealTypes,
            compositeHelper2,
            containsAlert,
            resultsHolder,
            mealItem,
            sendMessageUseCase,
            updateLastSelectedDateInPlanViewer,
            mealFragmentState,
            updateSelectedDates,
            updateRepetitiveMealsState,
            resetPlan,
            fastingHelper,
            handleFastingSelected,
            handlePaywallNavToCoach,
            onResumeInternal,
            fetchStreakData,
            fetchFasts,
            fetchStreakAndBadgesData,
            fetchHealthSyncSettings,
            fetchPerfectDayStreakUseCase,
            processIntent,
            updateLoggedDayState,
            updatePerfectDayState,
            updatePerfectWeekState,
            resetSelectedDates,
            setNgValueState,
            setNgCacheState,
            resetChartData,
            newChartLambdaState,
            resetPerfectDayState,
            resetPerfectWeekState,
            updateSelectedDaysUseCase,
            applyFilters,
            plannerStateHolder,
            validation,
            overlayDismissListener,
            overlayClickListener,
            updatePlanData,
            checkPlannerResult,
            postShoppingItems,
            calculateNutritionData,
            errorHandler,
            mealTypeClickListener,
            programActionSource,
            listener2,
            swipeHandler,
            app,
            context,
            dailyRecords3,
            coroutine,
            coroutine2,
            helpers,
            helpers2,
            constants,
            user,
            owner,
            updateStreakUseCase,
            plannerUtils,
            handleChartItemCent,
            formatMixed,
            detailHelper,
            checkAiPlanAndShowOverlay,
            updateSharedPrefs,
            updateBlurEffect,
            actions,
            updateMealProgresses,
            context2
        );
    }

    /**
     * Hands out the Context stored on the given AppHolder. A null holder fails with
     * NullPointerException on the field read, before the check below runs.
     */
    public static Context provideContext(AppHolder holder) {
        // The field is read once into a local, so the value checked and the value returned are the
        // same reference even if the holder's field changes between the two steps.
        Context context = holder.context;
        // Any return value of this check is ignored, and the method's result is always the local
        // read above. This call can only stop the return by throwing; it cannot substitute a
        // different value.
        ComposeSupport.requireNonNullProvides(context);
        // Returns exactly the object held by the AppHolder at the moment of the read; no new
        // Context is created or wrapped.
        return context;
    }
}
