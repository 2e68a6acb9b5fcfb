/*
 * Creates Hilt-managed view models. Each create call builds a fresh DependencyGraph holding the
 * SavedStateHandle from the extras, collects its providers into a map keyed by class name, then
 * takes one of two paths: a plain provider for the class, or an assisted factory passed to a
 * creation callback found in the extras under DelegatingViewModelFactory.factoryKey. The finished
 * view model gets a CloseableSet's closeAll as a closeable. DelegatingViewModelFactory calls this
 * class only for classes in its key set.
 */
package app.viewmodel;


import app.di.AppComponent;
import app.di.DependencyGraph;
import app.di.SessionComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import collect.DailyRecordSaver;
import collect.SizeChecks;

import entry.EntryPointAccessor;

import kotlin.jvm.functions.Function1;

import maps.MapBuilder;

import providers.InstanceProvider;

import java.io.Closeable;
import java.util.Objects;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * App and session components; create() combines them into a new graph on each call, so the
     * factory itself holds no per-view-model state.
     */
    public final FragmentCoachBinding hiltDeps;

    public HiltViewModelFactory(FragmentCoachBinding hiltDeps) {
        this.hiltDeps = hiltDeps;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {

        CloseableSet closeables = new CloseableSet();
        // Built from the owner entries in extras, so each view model receives a handle made for
        // this one request.
        SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
        FragmentCoachBinding deps = this.hiltDeps;
        Objects.requireNonNull(savedStateHandle);

        // A new graph per call; the handle is set on it right after construction, before any
        // provider field is read below.
        SessionComponent sessionComponent = (SessionComponent) deps.sessionComponent;
        AppComponent appComponent = (AppComponent) deps.appComponent;
        DependencyGraph graph = new DependencyGraph(appComponent, sessionComponent);
        graph.savedStateHandle = savedStateHandle;
        DependencyGraph viewModelComponent =
                (DependencyGraph) EntryPointAccessor.get(ShareDayMealsContent.class, graph);
        Objects.requireNonNull(viewModelComponent);

        // 62 must match the number of put calls below. Adding or removing a provider means
        // updating it here and in the MapBuilder.
        SizeChecks.checkNonNegative(62, "expectedSize");
        MapBuilder builder = new MapBuilder(62, 14);
        // Keys are class names compared with modelClass.getName(), so a key must match exactly: a
        // request for app.recipe.RecipeViewModel finds provider63, while a class whose name is not
        // a key ends on the error path below.
        builder.put("account.AccountViewModel", viewModelComponent.provider0);
        builder.put("Be.x0", viewModelComponent.provider1);
        builder.put("app.analytics.flags.ExerciseViewModel", viewModelComponent.provider2);
        builder.put("Oh.f", viewModelComponent.provider3);
        builder.put("app.plan.actions.ConfigurationPlanViewModel", viewModelComponent.provider4);
        builder.put("ef.s", viewModelComponent.provider5);
        builder.put("Je.o", viewModelComponent.provider6);
        builder.put("app.planner2.PlanViewModel", viewModelComponent.provider7);
        builder.put("ze.A1", viewModelComponent.provider8);
        builder.put("Uf.M", viewModelComponent.provider9);
        builder.put("fasting.FastingViewModel", viewModelComponent.provider10);
        builder.put("jf.f0", viewModelComponent.provider11);
        builder.put("rf.H", viewModelComponent.provider12);
        builder.put("app.database.DatabaseViewModel", viewModelComponent.provider13);
        builder.put("sf.B", viewModelComponent.provider14);
        builder.put("Lf.h", viewModelComponent.provider15);
        builder.put("Lf.i", viewModelComponent.provider16);
        builder.put("sessions.LoginViewModel", viewModelComponent.provider17);
        builder.put("vf.Y1", viewModelComponent.provider18);
        builder.put("ke.a1", viewModelComponent.provider19);
        builder.put("lg.NotificationViewModel", viewModelComponent.provider20);
        builder.put("Lf.D", viewModelComponent.provider21);
        builder.put("ne.Z0", viewModelComponent.provider22);
        builder.put("ne.m1", viewModelComponent.provider23);
        builder.put("plansync.PlanSyncViewModel", viewModelComponent.provider24);
        builder.put("tg.c5", viewModelComponent.provider25);
        builder.put("priveria.coroutines.PriveRiaViewModel", viewModelComponent.provider26);
        builder.put("app.progress.ProgressTrackerViewModel", viewModelComponent.provider27);
        builder.put("Oh.P0", viewModelComponent.provider28);
        builder.put("app.actions.QuickRecordViewModel", viewModelComponent.provider29);
        builder.put("Dg.F0", viewModelComponent.provider30);
        builder.put("app.diary.PlanCalendarViewModel", viewModelComponent.provider31);
        builder.put("app.dialog.ShareAsTemplateViewModel", viewModelComponent.provider32);
        builder.put("hi.L", viewModelComponent.provider33);
        builder.put("Yg.f0", viewModelComponent.provider34);
        builder.put("Og.x", viewModelComponent.provider35);
        builder.put("Og.X", viewModelComponent.provider36);
        builder.put("teamchat.TeamChatViewModel", viewModelComponent.provider37);
        builder.put("qi.m", viewModelComponent.provider38);
        builder.put("teams.TeamViewModel", viewModelComponent.provider39);
        builder.put("Oi.z", viewModelComponent.provider40);
        builder.put("ue.i", viewModelComponent.provider41);
        builder.put("gf.q", viewModelComponent.provider42);
        builder.put("app.pushnotification.sheet.HomeViewModel", viewModelComponent.provider43);
        builder.put("app.planner2.PlannerViewModel", viewModelComponent.provider44);
        builder.put("app.paywall2.PaywallViewModel", viewModelComponent.provider45);
        builder.put("app.onboarding2.OnBoardingViewModel", viewModelComponent.provider46);
        builder.put("recipestab.RecipesViewModel", viewModelComponent.provider47);
        builder.put("app.coach.CoachViewModel", viewModelComponent.provider48);
        builder.put("app.importData.ImportDataViewModel", viewModelComponent.provider49);
        builder.put("app.exercises.PlanExerciseViewModel", viewModelComponent.provider50);
        builder.put("app.progress.CheckInViewModel", viewModelComponent.provider51);
        builder.put("app.meal.suggestions.RechangeViewModel", viewModelComponent.provider52);
        builder.put("app.tallaria.TallariaViewModel", viewModelComponent.provider53);
        builder.put("app.diary.MealPlanBuilderViewModel", viewModelComponent.provider54);
        builder.put("app.recipe.RecipeListViewModel", viewModelComponent.provider55);
        builder.put("app.updatedescription.support.UpdateDescriptionViewModel", viewModelComponent.provider56);
        builder.put("interests.InterestsViewModel", viewModelComponent.provider57);
        builder.put("profile.ProfileViewModel", viewModelComponent.provider58);
        builder.put("search.SearchViewModel", viewModelComponent.provider59);
        builder.put("barcode.BarcodeViewModel", viewModelComponent.provider60);
        builder.put("app.recipe.RecipeViewModel", viewModelComponent.provider63);
        // The lookup map is rebuilt on every call, before the requested class is even checked.
        DailyRecordSaver factories = builder.build(true);

        // Null is rejected only here, after the map has been built.
        if (modelClass == null) {
            throw new IllegalArgumentException("Key must be a class");
        }
        @Nullable
        InstanceProvider viewModelProvider = (InstanceProvider) factories.get(modelClass.getName());
        // Supplied by the caller through extras; null if nothing was put under factoryKey.
        Function1 creationCallback =
                (Function1) extras.get(DelegatingViewModelFactory.factoryKey);
        Objects.requireNonNull(EntryPointAccessor.get(ShareDayMealsContent.class, graph));
        // Looked up by the Class object in the shared default map, unlike the provider map, which
        // is keyed by name.
        @Nullable Object assistedFactory = DailyRecordSaver.DEFAULT.get(modelClass);

        ViewModel viewModel;

        // Decision table: no assisted factory, no callback and a provider gives provider.get(); no
        // assisted factory but a callback, or no provider, throws IllegalStateException; an
        // assisted factory together with a provider throws AssertionError; an assisted factory
        // without a callback throws IllegalStateException; an assisted factory with a callback
        // gives callback.invoke(assistedFactory).
        if (assistedFactory == null) {
            // Then we are using Dagger to inject the @HiltViewModel
            if (creationCallback != null) {
                throw new IllegalStateException(
                        "Found creation callback but class "
                                + modelClass.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
            }
            if (viewModelProvider == null) {
                throw new IllegalStateException(
                        "Expected the @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found."
                );
            }
            viewModel = (ViewModel) viewModelProvider.get();
        } else {
            // Then we are using the assisted inject to inject the @HiltViewModel
            if (viewModelProvider != null) {
                throw new AssertionError(
                        "Found the @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                );
            }
            if (creationCallback == null) {
                throw new IllegalStateException(
                        "Found @HiltViewModel-annotated class "
                                + modelClass.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras."
                );
            }
            // The callback receives the assisted factory, and its result is cast to ViewModel, so
            // it must return a ViewModel instance.
            viewModel = (ViewModel) creationCallback.invoke(assistedFactory);
        }

        // ViewModel closes its closeables when it is cleared, so closeAll runs then and must
        // happen on the main thread.
        viewModel.addCloseable((Closeable) closeables::closeAll);
        // Unchecked cast: a provider that returns another type fails only where the caller uses
        // the result as T.
        return (T) viewModel;
    }
}
