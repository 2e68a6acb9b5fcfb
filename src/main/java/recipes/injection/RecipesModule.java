package recipes.injection;

import alerts.AlertActionListener;
import alerts.MealTapHandler;

import android.content.Context;

import auth.UserAuth;

import banner.BannerType;

import app.diet.ZalreTecHistory;
import body.CompositeRepository;
import body.Diet;
import body.MealRegistrarHolder;

import chart.ChartDrawLambda;
import chart.PlanComposeContent;

import app.binding.FragmentCoachBinding;

import app.data.preferences.AppPreferences;

import crash.CrashReportManager;

import dailyrecords.DailyRecords;
import dailyrecords.ValueHolder;

import dataflow.DataFlow;

import effects.BlurEffectUpdater;
import effects.SharedPrefsUpdater;

import entries.ChartEntry;

import app.sync.CompositeHelper;
import events.EventLogger;

import app.priveria.AppDependencies;
import family.FamilyPlan;

import fasting.ComposeSetupLambda;
import fasting.FastingFlagSource;

import food.FoodCache;
import food.FoodOwner;
import food.FoodRepository;
import app.coroutines.MealDailyRecordSource;

import holder.AppHolder;

import mealsync.MealItemSyncer;

import network.Network;
import network.NetworkErrorHandler;
import network.OverlayClickHandler;
import network.PlanComposeContentWithArgs;

import notifications.NotificationCache;
import notifications.NotificationRepository;

import overlay.DailyRecordLoader;
import overlay.OverlayListener;
import overlay.PerfectDayStreakFetcher;

import paywall.PaywallActions;

import planfragment.DropdownItem;
import planfragment.OwnerFragmentState;
import planfragment.PlanFragmentAction;
import planfragment.Progress;

import planner.AiPlanOverlayChecker;
import planner.AppDataRepository;
import planner.CarouselPageChangeCallback;
import planner.ChangeListener;
import planner.CoachBottomSheet;
import planner.ContinuationState;
import planner.CreateChatLambda;
import planner.DailyRecordRepository;
import app.coroutines.DailyRecordUpdater;
import planner.FailureCodeMapper;
import app.coroutines.FetchExpirationDateUseCase;
import planner.FoodRechangeType;
import planner.Holder;
import planner.HowToPlanMealsComponent;
import planner.JobRepository;
import planner.LambdaHolder;
import planner.LetterState;
import app.coroutines.LoaderSource;
import app.coroutines.MarkShoppingListForUpdateUseCase;
import planner.MealActionListener;
import planner.MealPlanBuilderCallback;
import planner.MealPlanFragment;
import app.coroutines.MealRegistrar;
import app.coroutines.MealSaveSource;
import app.coroutines.MealSimilarity;
import planner.MealStore;
import app.coroutines.MealTapLogger;
import planner.PayWallLauncher;
import app.coroutines.PerfectWeekUpdater;
import app.coroutines.PlanSaver;
import app.coroutines.PlannerStateHolder;
import planner.RecordFlowCollector;
import app.coroutines.RepetitiveMealUpdater;
import app.coroutines.RepositoryHolder;
import app.coroutines.ResultSource2;
import app.coroutines.ShoppingListSource;
import planner.StateStore;
import planner.TextRenderer;
import app.coroutines.UpdateLoggedDayStreakUseCase;
import app.coroutines.UpdatePerfectDayStreakUseCase;
import app.coroutines.ValueSource;

import planview.PlanFlow;
import planview.PlanViewer;

import preferences.PreferencesHolder;

import progress.MealProgressUpdater;

import providers.Provider;

import records.DailyRecordAccessor;

import saving.SavePlanContinuation;

import app.ui.callbacks3.CalendarUseCase;
import scheduling.ChartLayout;
import scheduling.CoachUiState;
import scheduling.EmptyGlobalLayoutListener;
import scheduling.Scheduler;
import scheduling.UiActions;
import scheduling.UiHelper;
import scheduling.UiState;

import sharing.Lookup;
import sharing.ShareDayMealsContent;

import spacing.SpacerKt;

import storage.PathUtils;
import storage.PaywallState;
import storage.StorageUtils;

import suggestions.SuggestionHelper;

import app.ui.compose3.ComposeSupport;

import tasks.TaskContinuation;

import userdata.GetAllWeightsContinuation;
import userdata.ScaleAnimationUpdaterFactory;
import userdata.UserCache;
import userdata.UserDataSource;

import usersync.CheckInFragment;
import usersync.DarkThemeInitializer;
import app.usersync.DatabaseFragmentFactory;
import usersync.UserSyncManager;
import usersync.UserSyncer;

import app.planner2.PlannerViewModel;

import water.WaterRepositoryHolder;

import app.callbacks.WheelScrollListener;

/**
 * This class is abstract and has only static methods, so it cannot be created directly. Each
 * method builds or hands out one dependency.
 */
public abstract class RecipesModule implements Provider {
    /**
     * Builds the PlannerViewModel and adds no logic of its own. Every argument is passed straight
     * through unchecked and unchanged, and no defaults are supplied. Parameter names do not match
     * their types or roles: userSync is a ValueHolder, context is an EventLogger, and the Android
     * Context is context2. Go by type and position, not by name.
     */
    public static PlannerViewModel createComponent (
        ValueHolder userSync,
        UserSyncManager userSync2,
        PathUtils userPrefs,
        UserSyncer mealUpdate,
        ValueHolder dailyRecordHolder,
        StorageUtils mealRemote,
        CalendarUseCase mealSimilarity,
        PreferencesHolder preferencesHolder,
        FoodRepository planData,
        DailyRecordAccessor food,
        PreferencesHolder userRepository2,
        ChartDrawLambda weekRepository,
        MealItemSyncer perfectDayStreakSource,
        JobRepository dailyRecordRepository,
        StateStore plansData,
        Scheduler dailyRecords,
        StorageUtils dailyRecordSync,
        EmptyGlobalLayoutListener resumeSource2,
        PaywallActions mealTapLogger,
        LoaderSource calendarPlanLoader,
        OwnerFragmentState planRepository,
        DataFlow fastingSync,
        ZalreTecHistory userDataSource,
        MealDailyRecordSource viewUtils,
        PlanFlow displayMealRepository,
        ChartEntry mealRegistrar,
        DailyRecordUpdater unit,
        DailyRecordRepository dailyRecord,
        RepetitiveMealUpdater unit2,
        MealStore repetitiveMealRepository,
        CoachUiState shoppingListRepository,
        MarkShoppingListForUpdateUseCase planDataSource,
        AppDependencies listener,
        CreateChatLambda dialog,
        MealDailyRecordSource mealDailyRecordSource,
        PlanSaver perfectWeekUpdater,
        PathUtils savePlanContinuation,
        FastingFlagSource fastingFlagFetcher,
        SavePlanContinuation predicate,
        PlanViewer repetitiveMealUpdater,
        WheelScrollListener dailyRecordRepository2,
        CompositeHelper dailyRecordFlagSource2,
        ZalreTecHistory background,
        ChangeListener any,
        SpacerKt getResult,
        UserDataSource it,
        UserCache function,
        BannerType expirationDateUpdater,
        PayWallLauncher addMealUseCase,
        ChartEntry repetitiveMealsManager,
        ShareDayMealsContent ownerFragmentState,
        CrashReportManager fetchExpirationDateUseCase,
        PlanFragmentAction shoppingItems,
        NotificationRepository itemSource,
        NotificationCache weekHistoryRepository,
        MealSaveSource userRepository,
        RecordFlowCollector dailyRecords2,
        RepositoryHolder settings,
        AppDataRepository recordFlowCollector,
        FoodRechangeType calendarUseCase2,
        MealRegistrarHolder mealRegistrarHolder,
        SuggestionHelper prefsHelper,
        RepositoryHolder waterRepositoryHolder,
        HowToPlanMealsComponent ringId,
        MealPlanFragment notification,
        UiHelper plannerErrorHandler,
        FailureCodeMapper shoppingListUseCase,
        Lookup fabMenuActions,
        MealTapHandler mealTapHandler,
        Scheduler evaluateSelectedDayData,
        OverlayListener overlayListener,
        DarkThemeInitializer it2,
        DailyRecordLoader loadDailyRecord,
        PlanComposeContent chartObserver,
        ResultSource2 notificationDataStore,
        ChartLayout it3,
        UiState onLongClick,
        ChartLayout closePaywall,
        CoachBottomSheet helper,
        UserSyncer userSyncer,
        FoodCache exchangeUseCase,
        ComposeSetupLambda checkAuthStatus,
        ScaleAnimationUpdaterFactory containerListener,
        FragmentCoachBinding updateMealTypes,
        CompositeRepository compositeHelper2,
        PaywallState containsAlert,
        Holder resultsHolder,
        MealRegistrar mealItem,
        LetterState sendMessageUseCase,
        Scheduler updateLastSelectedDateInPlanViewer,
        TextRenderer mealFragmentState,
        OwnerFragmentState updateSelectedDates,
        UiState updateRepetitiveMealsState,
        AlertActionListener resetPlan,
        MealSimilarity fastingHelper,
        MealActionListener handleFastingSelected,
        UiState handlePaywallNavToCoach,
        PaywallState onResumeInternal,
        Scheduler fetchStreakData,
        FoodRepository fetchFasts,
        FoodCache fetchStreakAndBadgesData,
        TaskContinuation fetchHealthSyncSettings,
        PerfectDayStreakFetcher fetchPerfectDayStreakUseCase,
        CarouselPageChangeCallback processIntent,
        DatabaseFragmentFactory updateLoggedDayState,
        DropdownItem updatePerfectDayState,
        Diet updatePerfectWeekState,
        UiState resetSelectedDates,
        ChartLayout setNgValueState,
        TaskContinuation setNgCacheState,
        LambdaHolder resetChartData,
        MealItemSyncer newChartLambdaState,
        MealTapLogger resetPerfectDayState,
        FoodCache resetPerfectWeekState,
        Progress updateSelectedDaysUseCase,
        Progress applyFilters,
        Scheduler plannerStateHolder,
        Progress validation,
        Network overlayDismissListener,
        OverlayClickHandler overlayClickListener,
        OwnerFragmentState updatePlanData,
        ShoppingListSource checkPlannerResult,
        FoodRepository postShoppingItems,
        PlanComposeContentWithArgs calculateNutritionData,
        NetworkErrorHandler errorHandler,
        MealPlanBuilderCallback mealTypeClickListener,
        GetAllWeightsContinuation programActionSource,
        ContinuationState listener2,
        MealTapLogger swipeHandler,
        AppPreferences app,
        EventLogger context,
        FamilyPlan dailyRecords3,
        PerfectWeekUpdater coroutine,
        DailyRecords coroutine2,
        UpdateLoggedDayStreakUseCase helpers,
        UpdatePerfectDayStreakUseCase helpers2,
        PlannerStateHolder constants,
        UserAuth user,
        FoodOwner owner,
        ValueSource updateStreakUseCase,
        CheckInFragment plannerUtils,
        FetchExpirationDateUseCase handleChartItemCent,
        WaterRepositoryHolder formatMixed,
        MealRegistrarHolder detailHelper,
        AiPlanOverlayChecker checkAiPlanAndShowOverlay,
        SharedPrefsUpdater updateSharedPrefs,
        BlurEffectUpdater updateBlurEffect,
        UiActions actions,
        MealProgressUpdater updateMealProgresses,
        Context context2
    ) {
        // These arguments must stay in exactly the order of the parameters above and of the
        // PlannerViewModel constructor. Many types repeat: Scheduler appears five times and
        // UiState four times. ChartLayout, Progress, OwnerFragmentState, FoodRepository and
        // FoodCache each appear three times, and a dozen more types appear twice. Swapping two
        // arguments of the same type still compiles but silently hands each dependency to the
        // wrong slot. Adding or removing a dependency means changing the parameter list, this call
        // and the constructor together.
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
     * Hands out the Context held by the AppHolder. The field is read once and the same reference
     * is returned.
     */
    public static Context provideContext(AppHolder holder) {
        Context context = holder.context;
        // The return value of this call is ignored, so the method always returns the field as
        // read.
        ComposeSupport.requireNonNullProvides(context);
        return context;
    }
}
