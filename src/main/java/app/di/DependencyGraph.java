/*
 * Builds the view models that Hilt's view-model factory hands out, using dependencies from the
 * application-level AppComponent. Each position in KEYS pairs a view-model class name with a
 * ViewModelProvider of the same index. getHiltViewModelMap turns that list into the map Hilt
 * reads, and the provider fields hold providers of the same kind. Nothing is built in advance: a
 * provider's get() switches on its index and constructs a new view model from the component's
 * create methods and provider fields. Within one case, a dependency obtained once is passed to
 * every object that takes it, so those objects share that instance.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.viewmodel.ShareDayMealsContent;

import providers.InstanceProvider;

import sessions.LoginViewModel;

import account.AccountViewModel;
import android.content.Context;
import app.actions.QuickRecordLocalSource;
import app.actions.QuickRecordRepository;
import app.actions.QuickRecordViewModel;
import app.analytics.flags.ExerciseViewModel;
import app.data.LocalDataSources;
import app.data.preferences.AppPreferences;
import app.database.DatabaseViewModel;
import app.dialog.ShareAsTemplateViewModel;
import app.paywall2.PaywallViewModelFactory;
import app.onboarding.PlannerFoodLoader;
import app.onboarding.PlannerFoodMapper;
import app.onboarding2.OnBoardingViewModel;
import app.sync.ApiHolder;
import app.sync.UserRepository;
import app.sync.DailyRecordRepository2;
import app.dailyrecord.template.DailyRecordTemplateLoader;
import app.dailyrecord.template.TemplateUrlFetcher;
import app.plan.actions.ConfigurationPlanViewModel;
import app.plan.actions.UserPlanRepository;
import app.planner2.PlanViewModel;
import app.planner2.PlannerViewModelFactory;
import app.progress.ProgressTrackerViewModel;
import app.progress.di.ProgressCardsLoader;
import app.progress.di.WeightHistoryRepository;
import app.progress.di.WeightSaveUseCase;
import app.pushnotification.sheet.HomeViewModelFactory;
import app.zalretec.WeightDaoImpl;
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import fasting.FastingViewModel;
import plansync.PlanSyncViewModel;
import priveria.coroutines.PriveRiaViewModel;
import teamchat.TeamChatViewModel;
import teams.TeamViewModel;

/**
 * View model component: one provider per view model key of the Hilt view model factory
 * (provider0..provider42, in the factory's key order; provider43..provider52 build the main
 * screen's, the plan's, the paywall's, the onboarding's, the recipes tab's, the coach's, the data
 * import's, the plan's exercise, the check-in and the meal suggestions view models,
 * provider53..provider58 the text-to-food, the meal plan builder's, the recipe sheets', the
 * what's-new, the teams interests' and the profile's view models, under their class names). A provider builds a
 * new view model on each get() from the application component. Keys whose view model class is not
 * in the app yet have a provider that says so when asked.
 */
public final class DependencyGraph implements ShareDayMealsContent, dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The factory's keys in provider order, for the messages of providers without a view model.
     */
    static final String[] KEYS = {
            "account.AccountViewModel", "Be.x0", "app.analytics.flags.ExerciseViewModel", "Oh.f", "app.plan.actions.ConfigurationPlanViewModel", "ef.s", "Je.o", "app.planner2.PlanViewModel", "ze.A1", "Uf.M",
            "fasting.FastingViewModel", "jf.f0", "rf.H", "app.database.DatabaseViewModel", "sf.B", "Lf.h", "Lf.i", "sessions.LoginViewModel", "vf.Y1", "ke.a1",
            "lg.NotificationViewModel", "Lf.D", "ne.Z0", "ne.m1", "plansync.PlanSyncViewModel", "tg.c5", "priveria.coroutines.PriveRiaViewModel", "app.progress.ProgressTrackerViewModel", "Oh.P0", "app.actions.QuickRecordViewModel",
            "Dg.F0", "app.diary.PlanCalendarViewModel", "app.dialog.ShareAsTemplateViewModel", "hi.L", "Yg.f0", "Og.x", "Og.X", "teamchat.TeamChatViewModel", "qi.m", "teams.TeamViewModel",
            "Oi.z", "ue.i", "gf.q", "app.pushnotification.sheet.HomeViewModel", "app.planner2.PlannerViewModel",
            "app.paywall2.PaywallViewModel", "app.onboarding2.OnBoardingViewModel", "recipestab.RecipesViewModel",
            "app.coach.CoachViewModel", "app.importData.ImportDataViewModel", "app.exercises.PlanExerciseViewModel",
            "app.progress.CheckInViewModel", "app.meal.suggestions.RechangeViewModel", "app.tallaria.TallariaViewModel", "app.diary.MealPlanBuilderViewModel",
            "app.recipe.RecipeListViewModel", "app.updatedescription.support.UpdateDescriptionViewModel",
            "interests.InterestsViewModel", "profile.ProfileViewModel", "search.SearchViewModel", "barcode.BarcodeViewModel",
            "app.ui.offer.DiscountOfferViewModel", "app.ui.main.MainViewModel", "app.recipe.RecipeViewModel"
    };

    /**
     * Every case of ViewModelProvider.get reaches its create methods and provider fields through
     * this field; it is read again on each get().
     */
    public final AppComponent appComponent;
    public final SessionComponent sessionComponent;

    /**
     * provider0 through provider60 and provider63 each hold a ViewModelProvider made with its own
     * index. Indices 61 and 62 have no field and are reached only through getHiltViewModelMap. A
     * field whose index has no case, such as provider1, holds a provider whose get() throws.
     */
    public final InstanceProvider<ViewModel> provider0;
    public final InstanceProvider<ViewModel> provider1;
    public final InstanceProvider<ViewModel> provider2;
    public final InstanceProvider<ViewModel> provider3;
    public final InstanceProvider<ViewModel> provider4;
    public final InstanceProvider<ViewModel> provider5;
    public final InstanceProvider<ViewModel> provider6;
    public final InstanceProvider<ViewModel> provider7;
    public final InstanceProvider<ViewModel> provider8;
    public final InstanceProvider<ViewModel> provider9;
    public final InstanceProvider<ViewModel> provider10;
    public final InstanceProvider<ViewModel> provider11;
    public final InstanceProvider<ViewModel> provider12;
    public final InstanceProvider<ViewModel> provider13;
    public final InstanceProvider<ViewModel> provider14;
    public final InstanceProvider<ViewModel> provider15;
    public final InstanceProvider<ViewModel> provider16;
    public final InstanceProvider<ViewModel> provider17;
    public final InstanceProvider<ViewModel> provider18;
    public final InstanceProvider<ViewModel> provider19;
    public final InstanceProvider<ViewModel> provider20;
    public final InstanceProvider<ViewModel> provider21;
    public final InstanceProvider<ViewModel> provider22;
    public final InstanceProvider<ViewModel> provider23;
    public final InstanceProvider<ViewModel> provider24;
    public final InstanceProvider<ViewModel> provider25;
    public final InstanceProvider<ViewModel> provider26;
    public final InstanceProvider<ViewModel> provider27;
    public final InstanceProvider<ViewModel> provider28;
    public final InstanceProvider<ViewModel> provider29;
    public final InstanceProvider<ViewModel> provider30;
    public final InstanceProvider<ViewModel> provider31;
    public final InstanceProvider<ViewModel> provider32;
    public final InstanceProvider<ViewModel> provider33;
    public final InstanceProvider<ViewModel> provider34;
    public final InstanceProvider<ViewModel> provider35;
    public final InstanceProvider<ViewModel> provider36;
    public final InstanceProvider<ViewModel> provider37;
    public final InstanceProvider<ViewModel> provider38;
    public final InstanceProvider<ViewModel> provider39;
    public final InstanceProvider<ViewModel> provider40;
    public final InstanceProvider<ViewModel> provider41;
    public final InstanceProvider<ViewModel> provider42;
    public final InstanceProvider<ViewModel> provider43;
    public final InstanceProvider<ViewModel> provider44;
    public final InstanceProvider<ViewModel> provider45;
    public final InstanceProvider<ViewModel> provider46;
    public final InstanceProvider<ViewModel> provider47;
    public final InstanceProvider<ViewModel> provider48;
    public final InstanceProvider<ViewModel> provider49;
    public final InstanceProvider<ViewModel> provider50;
    public final InstanceProvider<ViewModel> provider51;
    public final InstanceProvider<ViewModel> provider52;
    public final InstanceProvider<ViewModel> provider53;
    public final InstanceProvider<ViewModel> provider54;
    public final InstanceProvider<ViewModel> provider55;
    public final InstanceProvider<ViewModel> provider56;
    public final InstanceProvider<ViewModel> provider57;
    public final InstanceProvider<ViewModel> provider58;
    public final InstanceProvider<ViewModel> provider59;
    public final InstanceProvider<ViewModel> provider60;
    public final InstanceProvider<ViewModel> provider63;

    /** The saved state of the view model being built (its owner's arguments and extras), as Hilt's view-model component binds it. */
    public androidx.lifecycle.SavedStateHandle savedStateHandle;

    /**
     * Only stores the two components and makes the providers. No view model or repository is built
     * here, so construction never touches the application component's dependencies.
     */
    public DependencyGraph(AppComponent appComponent, SessionComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
        // Each provider's index must equal its field number, because get() switches on the index
        // alone. For example, provider17, made with 17, yields a LoginViewModel.
        this.provider0 = new ViewModelProvider(this, 0);
        this.provider1 = new ViewModelProvider(this, 1);
        this.provider2 = new ViewModelProvider(this, 2);
        this.provider3 = new ViewModelProvider(this, 3);
        this.provider4 = new ViewModelProvider(this, 4);
        this.provider5 = new ViewModelProvider(this, 5);
        this.provider6 = new ViewModelProvider(this, 6);
        this.provider7 = new ViewModelProvider(this, 7);
        this.provider8 = new ViewModelProvider(this, 8);
        this.provider9 = new ViewModelProvider(this, 9);
        this.provider10 = new ViewModelProvider(this, 10);
        this.provider11 = new ViewModelProvider(this, 11);
        this.provider12 = new ViewModelProvider(this, 12);
        this.provider13 = new ViewModelProvider(this, 13);
        this.provider14 = new ViewModelProvider(this, 14);
        this.provider15 = new ViewModelProvider(this, 15);
        this.provider16 = new ViewModelProvider(this, 16);
        this.provider17 = new ViewModelProvider(this, 17);
        this.provider18 = new ViewModelProvider(this, 18);
        this.provider19 = new ViewModelProvider(this, 19);
        this.provider20 = new ViewModelProvider(this, 20);
        this.provider21 = new ViewModelProvider(this, 21);
        this.provider22 = new ViewModelProvider(this, 22);
        this.provider23 = new ViewModelProvider(this, 23);
        this.provider24 = new ViewModelProvider(this, 24);
        this.provider25 = new ViewModelProvider(this, 25);
        this.provider26 = new ViewModelProvider(this, 26);
        this.provider27 = new ViewModelProvider(this, 27);
        this.provider28 = new ViewModelProvider(this, 28);
        this.provider29 = new ViewModelProvider(this, 29);
        this.provider30 = new ViewModelProvider(this, 30);
        this.provider31 = new ViewModelProvider(this, 31);
        this.provider32 = new ViewModelProvider(this, 32);
        this.provider33 = new ViewModelProvider(this, 33);
        this.provider34 = new ViewModelProvider(this, 34);
        this.provider35 = new ViewModelProvider(this, 35);
        this.provider36 = new ViewModelProvider(this, 36);
        this.provider37 = new ViewModelProvider(this, 37);
        this.provider38 = new ViewModelProvider(this, 38);
        this.provider39 = new ViewModelProvider(this, 39);
        this.provider40 = new ViewModelProvider(this, 40);
        this.provider41 = new ViewModelProvider(this, 41);
        this.provider42 = new ViewModelProvider(this, 42);
        this.provider43 = new ViewModelProvider(this, 43);
        this.provider44 = new ViewModelProvider(this, 44);
        this.provider45 = new ViewModelProvider(this, 45);
        this.provider46 = new ViewModelProvider(this, 46);
        this.provider47 = new ViewModelProvider(this, 47);
        this.provider48 = new ViewModelProvider(this, 48);
        this.provider49 = new ViewModelProvider(this, 49);
        this.provider50 = new ViewModelProvider(this, 50);
        this.provider51 = new ViewModelProvider(this, 51);
        this.provider52 = new ViewModelProvider(this, 52);
        this.provider53 = new ViewModelProvider(this, 53);
        this.provider54 = new ViewModelProvider(this, 54);
        this.provider55 = new ViewModelProvider(this, 55);
        this.provider56 = new ViewModelProvider(this, 56);
        this.provider57 = new ViewModelProvider(this, 57);
        this.provider58 = new ViewModelProvider(this, 58);
        this.provider59 = new ViewModelProvider(this, 59);
        this.provider60 = new ViewModelProvider(this, 60);
        this.provider63 = new ViewModelProvider(this, 63);
    }

    /** Hilt's map of this component's view models (hiltViewModel()): each key's provider, by class name. */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // Entries are keyed by class-name string, so the view-model classes need not be loaded to
        // fill the map. LazyClassKeyMap.of then lets Hilt look them up by Class.
        java.util.Map<String, javax.inject.Provider<ViewModel>> providers = new java.util.HashMap<>();
        // Each call makes a fresh provider per key, with index i matching the key's position in
        // KEYS. The map therefore covers all 64 keys, including 61 and 62, which have no field. It
        // also includes keys with no case, whose providers throw only when get() is called.
        for (int i = 0; i < KEYS.length; i++) providers.put(KEYS[i], new ViewModelProvider(this, i));
        return dagger.internal.LazyClassKeyMap.of(providers);
    }

    /** No view model here takes assisted arguments. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // With no assisted entries, every view model here goes through the plain map above.
        return java.util.Collections.emptyMap();
    }

    /**
     * Switching provider of the view model component: index is the position of the key.
     */
    static final class ViewModelProvider implements InstanceProvider<ViewModel> {
        /**
         * The provider holds the graph rather than the component. This lets it read both
         * appComponent and the graph's savedStateHandle at get() time, and case 60 needs the
         * handle.
         */
        private final DependencyGraph graph;
        private final int index;

        ViewModelProvider(DependencyGraph graph, int index) {
            this.graph = graph;
            this.index = index;
        }

        /**
         * Every call builds a new view model; nothing is cached in this provider.
         */
        @Override
        public ViewModel get() {
            AppComponent component = this.graph.appComponent;
            // Cases match on the index alone, so their order here (17 before 0) has no effect.
            switch (this.index) {
                case 17:
                    // createRecipeRepository yields the UserRepository type used throughout these
                    // cases, while createUserRepository is a separate dependency. LoginViewModel
                    // takes both, in this order.
                    return new LoginViewModel(component.createAuthSession(), component.createUserRepository(), component.createRecipeRepository(), component.createEmailSignIn(),
                            component.createGoogleSignIn(), component.createFacebookSignIn());
                case 0:
                    return new AccountViewModel(component.createRecipeRepository());
                case 2:
                    return new ExerciseViewModel(component.application.context);
                case 4:
                    // UserPlanRepository and ExerciseRepository are made new for this view model
                    // and wrap repositories taken from the component.
                    return new ConfigurationPlanViewModel(new UserPlanRepository(component.createRecipeRepository()), component.application.context, new app.repository.ExerciseRepository(component.createDailyRecordRepository2()));
                case 7:
                    return new PlanViewModel(component.createDailyRecordRepository2(), component.createRecipeRepository());
                case 10:
                    return new FastingViewModel(component.createFastingRepository());
                case 13:
                    return new DatabaseViewModel(component.createRegularItemsFacade(), component.createRecipeRepository(),
                            component.createUserRepository());
                case 20:
                    return new lg.NotificationViewModel(component.createRecipeRepository());
                case 24:
                    return new PlanSyncViewModel(component.createPlanSyncUseCase());
                case 26:
                    return new PriveRiaViewModel(component.createPriveRiaRepository(), component.createUserRepository());
                case 27: {
                    Context context = component.application.context;
                    UserRepository userRepository = component.createRecipeRepository();
                    // The database and sharedPreferences fields are untyped providers, hence the
                    // casts. A provider that returns another type fails here with a
                    // ClassCastException.
                    DraletoDatabase database = (DraletoDatabase) component.database.get();
                    // One LocalDataSources instance goes to the weight history repository, the
                    // save use case, the cards loader and the view model. The same userRepository
                    // goes both into it and straight to the view model, so all of them read the
                    // same objects.
                    LocalDataSources dataSources = new LocalDataSources(
                            new WeightDaoImpl(database.weightDao(), component.createAuthSession()),
                            component.createUserLocalDataSource(), userRepository);
                    return new ProgressTrackerViewModel(context, userRepository, component.createDailyRecordRepository2(),
                            new WeightHistoryRepository(dataSources), new WeightSaveUseCase(dataSources),
                            new ProgressCardsLoader(dataSources), dataSources, component.createUserRepository(),
                            (AppPreferences) component.sharedPreferences.get());
                }
                case 29: {
                    UserRepository userRepository = component.createRecipeRepository();
                    // The repository combines the preferences-backed local source, the day
                    // records, Firestore and the same userRepository that the view model receives.
                    QuickRecordRepository repository = new QuickRecordRepository(
                            new QuickRecordLocalSource((AppPreferences) component.sharedPreferences.get()),
                            component.createDailyRecordRepository2(), (FirebaseFirestore) component.firestore.get(), userRepository);
                    return new QuickRecordViewModel(userRepository, repository);
                }
                case 31:
                    // The plan calendar's view model is the meal plan builder's (one class, PlanCalendarViewModel its other name).
                    return app.diary.MealPlanBuilderViewModelFactory.create(component);
                case 32: {
                    // records and users are obtained once and passed to the fetcher, the loader
                    // and the view model alike.
                    DailyRecordRepository2 records = component.createDailyRecordRepository2();
                    UserRepository users = component.createRecipeRepository();
                    return new ShareAsTemplateViewModel(records,
                            new TemplateUrlFetcher(component.application.context, records, users),
                            new DailyRecordTemplateLoader(users, records));
                }
                case 37:
                    return new TeamChatViewModel(component.createTeamFacade());
                case 39:
                    return new TeamViewModel(component.createTeamFacade());
                case 43:
                    // These factory cases receive the whole component, so which dependencies they
                    // draw is decided inside each factory, not here.
                    return HomeViewModelFactory.create(component);
                case 44:
                    return PlannerViewModelFactory.create(component);
                case 45:
                    return PaywallViewModelFactory.create(component);
                case 46: {
                    // The onboarding's planner foods come through the meals services, as the plan's do.
                    ApiHolder api = new ApiHolder(component.createMealsServices(), component.application.context);
                    UserRepository users = component.createRecipeRepository();
                    return new OnBoardingViewModel(component.application.context, users,
                            new PlannerFoodLoader(api, new PlannerFoodMapper(api, users)),
                            component.createUserRepository(), (AppPreferences) component.sharedPreferences.get(), component.createDailyRecordRepository2());
                }
                case 47:
                    // The recipes tab's: its searches go to the app's recipe search API.
                    return new recipestab.RecipesViewModel((android.app.Application) component.application.context.getApplicationContext(),
                            (com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi) component.searchApi.get(),
                            component.createRecipeRepository());
                case 48:
                    return app.coach.CoachViewModelFactory.create(component);
                case 49: {
                    // The data import's: files through the import host, Health Connect records
                    // through the day repository, check-ins to the backend.
                    Context context = component.application.context;
                    // The health repository is taken once and shared by the file uploader, its
                    // upload client and the ImportUploader.
                    app.sync.HealthRepository health = AppComponent.provideHealthRepository(component);
                    UserRepository users = component.createRecipeRepository();
                    return new app.importData.ImportDataViewModel(new errors.ErrorHandler(context, 0),
                            new app.importdata.ImportFileUploader(health, new upload.ImportUploadClient(health)),
                            new app.importdata.ImportUploader(health, users, context),
                            new app.importdata.HealthConnectImportRepository(AppComponent.provideDayRepository(component), context),
                            new app.importdata.CheckInImporter(users, context, component.createBackendFacade()),
                            component.createUserRepository(), context);
                }
                case 50:
                    return app.exercises.PlanExerciseViewModelFactory.create(component);
                case 51:
                    return app.progress.CheckInViewModelFactory.create(component);
                case 52:
                    return app.meal.suggestions.RechangeViewModelFactory.create(component);
                case 53:
                    return app.tallaria.TallariaViewModelFactory.create(component);
                case 54:
                    // This is the same factory as index 31, so the plan calendar key and the meal
                    // plan builder key both resolve through it.
                    return app.diary.MealPlanBuilderViewModelFactory.create(component);
                case 55: {
                    // The recipe sheets': a recipe's rating and review through the rating callables.
                    app.network.RecipeRatingApi api = app.network.RecipeRatingApi.create(component);
                    return new app.recipe.RecipeListViewModel(new app.network.RecipeItemService(api),
                            new app.network.RecipeRatingService(api));
                }
                case 56:
                    return new app.updatedescription.support.UpdateDescriptionViewModel(new onboarding.OnboardingRepository());
                case 57: {
                    // The interests as stored on the device (the interest table's queries), which the team facade fills from the server.
                    app.adapter2.ProxyHandler interests = new app.adapter2.ProxyHandler();
                    // The dao is set before the proxy reaches the view model, so the view model's
                    // first query already has its table behind it.
                    interests.setDao(component.interestDao.get());
                    return new interests.InterestsViewModel(interests, component.createUserServices(), component.createTeamFacade());
                }
                case 58:
                    return new profile.ProfileViewModel(component.createRecipeRepository(), component.createUserRepository());
                case 59:
                    return new search.SearchViewModel(component.createRecipeRepository());
                case 60:
                    // The handle is read from the graph at the moment of get(), not when the
                    // provider was made. If the graph's savedStateHandle is still unset at that
                    // point, the barcode view model receives null.
                    return new barcode.BarcodeViewModel(component.createMealsServices(), this.graph.savedStateHandle);
                // Index 61 has no provider field and is reached only through the map. It builds
                // its own DiscountRepository, and case 62 builds a separate one.
                case 61:
                    // The discount offer sheet's: the user's temporary discount.
                    return new app.ui.offer.DiscountOfferViewModel(new discounts.DiscountRepository(component.createBillingHelper(),
                            (network.NetworkClient) component.networkClient.get()));
                case 62: {
                    // The main screen's store state: products and purchases through the component's billing client.
                    com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) component.billingClient.get();
                    return new app.ui.main.MainViewModel(new purchases.PurchaseRepository(client), client,
                            new discounts.DiscountRepository(component.createBillingHelper(), (network.NetworkClient) component.networkClient.get()),
                            component.createRecipeRepository(),
                            new events.EventLogger(com.google.firebase.analytics.FirebaseAnalytics.getInstance(component.application.context)));
                }
                case 63:
                    // The plan's recipe sheet's (MealPlanFragment): the recipe's state, its recipes through the favourites.
                    return new app.recipe.RecipeViewModel(new app.recipe.RecipeRepository());
                // Every index without a case ends here, for example index 1 or 3. The index must
                // be below KEYS.length, because the message reads KEYS[index].
                default:
                    throw new IllegalStateException("The view model of key " + KEYS[this.index]
                            + " is not part of the app, so the view model component cannot build it.");
            }
        }
    }
}
