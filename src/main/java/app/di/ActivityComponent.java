/*
 * Activity-level injection component built from the app component and a session component, which
 * it keeps for every later call. It injects BaseActivity fields from app-level providers and
 * builds helper objects on demand. Through either of its two fragment entry methods, it hands out
 * a FragmentComponent built over itself. getViewModelKeys supplies the set of view model class
 * names, and getViewModelComponentBuilder pairs the app and session components for those view
 * models. No method here keeps what it builds, so each call returns new objects.
 */
package app.di;

import Ag.ComponentHolder;

import Bh.InjectableBottomSheetComponent;

import widgets.ScreenCallback;

import helpers.ChartDrawLambda;

import android.content.Context;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity_GeneratedInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity_MembersInjector;

import ef.ActivityInjectable;

import screens.DetailActivityInjector;
import screens.EditActivityInjector;
import screens.ListActivityInjector;
import screens.SearchActivityInjector;
import screens.SettingsActivityInjector;
import screens.SummaryActivityInjector;

import app.pushnotification.sheet.DailyRecordSaver;

import app.paywall2.PayWallActions;

import app.database.RoomSupport;

import providers.ViewModelKeys;

import builders.ViewModelKeyBuilder;

import checks.Preconditions;

import collect.ChartDrawBlock;
import collect.ReadOnlyMap;

import app.data.preferences.AppPreferences;

import utils.FitiaUtils;

import app.data.preferences.BackupPreferences;

public final class ActivityComponent implements BaseActivity_GeneratedInjector, app.ui.callbacks4.ProfilePlanActivityInjector, app.ui.callbacks4.MigrationLoadingActivityInjector, screens.MainActivityInjector, DetailActivityInjector, EditActivityInjector, ListActivityInjector, SearchActivityInjector, SettingsActivityInjector, SummaryActivityInjector, DailyRecordSaver, PayWallActions, app.updatedescription.support.ActivityInjector, gallery.ActivityInjector, panels.ActivityInjector, RoomSupport, Be.ActivityInjector, ef.MainActivityInjector, ActivityInjectable, app.coach.ActivityInjector, app.diary.ActivityInjector, ScreenCallback, Zf.ActivityInjector, sheets.ActivityInjector, dialogs.ActivityInjector, ComponentHolder, pages.ActivityInjector, InjectableBottomSheetComponent, tabs.ActivityInjector, Oh.ActivityInjector, forms.ActivityInjector, Oi.ActivityInjector, lifecycle.ActivityViewModelEntryPoint, lifecycle.ViewModelCreatorEntryPoint, managers.FragmentBuilderEntryPoint, generated.Reporter, components.PlanComposeContent, components.LetterState, components.DateLabel, app.viewmodel.ChartLayout, app.viewmodel.ViewModelEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, pelnetec.ActivityEntryPoint, barcode.BarcodeActivityInjector, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Points at this same object; it is set at construction and never changes.
     */
    public final ActivityComponent activityComponentImpl = this;
    /**
     * The session component from the constructor. Only getViewModelComponentBuilder reads it,
     * passing it on to each view-model component it builds.
     */
    public final SessionComponent activityRetainedComponent;
    /**
     * Source of every injected value and provider this class reads. provideUtilsHelper and
     * injectBaseActivity dereference it directly, so it must be non-null before they run.
     */
    public final AppComponent appComponent;

    /** The app component, under the name the Hilt-style activity injectors read it by. */
    public final AppComponent singletonComponent;

    /**
     * Both app-component fields get the same reference, so code reading either name sees one
     * object. Nothing is checked for null here.
     */
    public ActivityComponent(AppComponent appComponent, SessionComponent sessionComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = sessionComponent;
    }

    /**
     * Builds a new map on each call rather than caching one, and wraps it in ViewModelKeys. Every
     * entry has the same value TRUE, so the map acts as a set: only the presence of a class name
     * carries information.
     */
    public final ViewModelKeys getViewModelKeys() {
        // The size 62 equals the number of keys put below. Change it together with the list.
        ChartDrawBlock.checkNonNegative(62, "expectedSize");
        ViewModelKeyBuilder builder = new ViewModelKeyBuilder(62, 14);
        // One Boolean is shared as the value of all 62 entries.
        Boolean enabled = Boolean.TRUE;
        // Every key maps to TRUE. Each key is the binary name of a view model class, the same
        // string HiltViewModelFactory maps to its provider.
        builder.put("account.AccountViewModel", enabled);
        builder.put("Be.x0", enabled);
        builder.put("app.analytics.flags.ExerciseViewModel", enabled);
        builder.put("Oh.f", enabled);
        builder.put("app.plan.actions.ConfigurationPlanViewModel", enabled);
        builder.put("ef.s", enabled);
        builder.put("Je.o", enabled);
        builder.put("app.planner2.PlanViewModel", enabled);
        builder.put("ze.A1", enabled);
        builder.put("Uf.M", enabled);
        builder.put("fasting.FastingViewModel", enabled);
        builder.put("jf.f0", enabled);
        builder.put("rf.H", enabled);
        builder.put("app.database.DatabaseViewModel", enabled);
        builder.put("sf.B", enabled);
        builder.put("Lf.h", enabled);
        builder.put("Lf.i", enabled);
        builder.put("sessions.LoginViewModel", enabled);
        builder.put("vf.Y1", enabled);
        builder.put("ke.a1", enabled);
        builder.put("lg.NotificationViewModel", enabled);
        builder.put("Lf.D", enabled);
        builder.put("ne.Z0", enabled);
        builder.put("ne.m1", enabled);
        builder.put("plansync.PlanSyncViewModel", enabled);
        builder.put("tg.c5", enabled);
        builder.put("priveria.coroutines.PriveRiaViewModel", enabled);
        builder.put("app.progress.ProgressTrackerViewModel", enabled);
        builder.put("Oh.P0", enabled);
        builder.put("app.actions.QuickRecordViewModel", enabled);
        builder.put("Dg.F0", enabled);
        builder.put("app.diary.PlanCalendarViewModel", enabled);
        builder.put("app.dialog.ShareAsTemplateViewModel", enabled);
        builder.put("hi.L", enabled);
        builder.put("Yg.f0", enabled);
        builder.put("Og.x", enabled);
        builder.put("Og.X", enabled);
        builder.put("teamchat.TeamChatViewModel", enabled);
        builder.put("qi.m", enabled);
        builder.put("teams.TeamViewModel", enabled);
        builder.put("Oi.z", enabled);
        builder.put("ue.i", enabled);
        builder.put("gf.q", enabled);
        builder.put("app.pushnotification.sheet.HomeViewModel", enabled);
        builder.put("app.planner2.PlannerViewModel", enabled);
        builder.put("app.paywall2.PaywallViewModel", enabled);
        builder.put("app.onboarding2.OnBoardingViewModel", enabled);
        builder.put("recipestab.RecipesViewModel", enabled);
        builder.put("app.coach.CoachViewModel", enabled);
        builder.put("app.importData.ImportDataViewModel", enabled);
        builder.put("app.exercises.PlanExerciseViewModel", enabled);
        builder.put("app.progress.CheckInViewModel", enabled);
        builder.put("app.meal.suggestions.RechangeViewModel", enabled);
        builder.put("app.tallaria.TallariaViewModel", enabled);
        builder.put("app.diary.MealPlanBuilderViewModel", enabled);
        builder.put("app.recipe.RecipeListViewModel", enabled);
        builder.put("app.updatedescription.support.UpdateDescriptionViewModel", enabled);
        builder.put("interests.InterestsViewModel", enabled);
        builder.put("profile.ProfileViewModel", enabled);
        builder.put("search.SearchViewModel", enabled);
        builder.put("barcode.BarcodeViewModel", enabled);
        builder.put("app.recipe.RecipeViewModel", enabled);
        ReadOnlyMap keys = builder.build(true);
        return new ViewModelKeys(keys);
    }

    /** What Hilt's view model factory (hiltViewModel()) builds the listed view models with: the view-model component. */
    public final app.viewmodel.FragmentCoachBinding getViewModelComponentBuilder() {
        // A new view-model component on each call. It is built from the same app and session
        // components this activity component holds, so every view-model component from this
        // activity reads the same two parents.
        return new app.viewmodel.FragmentCoachBinding(this.appComponent, this.activityRetainedComponent);
    }

    /**
     * Assembles a new ChartDrawLambda from four parts: the preferences and utils objects from the
     * app component's providers, the application context, and the result of createUserRepository.
     * createUserRepository is called anew on each invocation.
     */
    public final ChartDrawLambda provideUtilsHelper() {
        // The provider's get returns an untyped value, so this cast raises ClassCastException if
        // the provider yields another type.
        AppPreferences sharedPreferencesUtils = (AppPreferences) this.appComponent.sharedPreferencesUtilsProvider.get();
        FitiaUtils appUtils = (FitiaUtils) this.appComponent.appUtilsProvider.get();
        Context context = this.appComponent.application.context;
        // The context is checked before it reaches the ChartDrawLambda constructor.
        Preconditions.checkNotNullFromProvides(context);
        return new ChartDrawLambda(sharedPreferencesUtils, appUtils, context, this.appComponent.createUserRepository());
    }

    /**
     * Each fragment gets its own component over this activity component, built when the fragment
     * first asks for it.
     */
    @Override
    public Object fragmentComponent(androidx.fragment.app.Fragment fragment) {
        // The fragment argument is not read, and a new component is built on every call. A caller
        // wanting one component per fragment has to keep the first result itself.
        return new FragmentComponent(this.appComponent, this);
    }

    /**
     * The same fragment component for Dagger's own FragmentComponentManager, which some fragment
     * bases use.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // An anonymous builder whose only state is the enclosing activity component; no fragment
        // is stored.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                // Returns this same builder without reading the fragment, so calls can be chained
                // before build.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // ActivityComponent.this names the enclosing component, since a plain this would
                // be the builder. Each build makes a new FragmentComponent.
                return new FragmentComponent(appComponent, ActivityComponent.this);
            }
        };
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
        // Each value is fetched from the app component at injection time, so an activity injected
        // twice receives whatever the providers return on each call.
        BaseActivity_MembersInjector.injectSharedPreferences(baseActivity, (AppPreferences) this.appComponent.sharedPreferencesUtilsProvider.get());
        // The analytics-manager setter receives the object createUserRepository returns.
        BaseActivity_MembersInjector.injectAnalyiticManager(baseActivity, this.appComponent.createUserRepository());
        // Backup preferences come from their own provider, not the one that supplied the shared
        // preferences two lines up.
        BaseActivity_MembersInjector.injectSharedPreferencesBackup(baseActivity, (BackupPreferences) this.appComponent.sharedPreferencesBackupUtilsProvider.get());
    }
}
