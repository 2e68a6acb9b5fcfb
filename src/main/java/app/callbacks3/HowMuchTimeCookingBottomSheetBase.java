/*
 * Attaches a bottom sheet to a wrapped context and passes it four objects from the AppComponent,
 * at most once per instance. Each onAttach overload runs the superclass attach,
 * initializeComponentContext and inject, in that order. inject reads appComponent from the
 * component that generatedComponent returns, and generatedComponent lazily creates one
 * ComponentManager per instance. getContext and onGetLayoutInflater afterwards return wrappers
 * rather than the raw host context.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.data.preferences.AppPreferences;
import app.viewmodel.ViewModelFactories;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowMuchTimeCookingByMeal;
import utils.FitiaUtils;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import generated.ComponentInjectable;
import checks.StringResources;

public abstract class HowMuchTimeCookingBottomSheetBase extends BaseBottomSheet implements ComponentInjectable {

    /**
     * Volatile so that threads reading it outside the lock in generatedComponent see a fully
     * constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    
    public HiltContextWrapper componentContext;
    
    public boolean disableGetContextFix;
    
    /**
     * Set by inject on its first call, so later calls from either onAttach overload skip
     * injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState receives a condition that holds only when no wrapper exists yet or the
        // wrapper unwraps to this same activity, so a second attach to another activity fails it.
        StringResources.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The first read skips locking once a manager exists; the read inside the lock keeps
        // racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, with the flag false, the superclass returns null and so does
        // this; once the flag is true, a wrapper is built and returned even when the superclass
        // context is null.
        if (super.getContext() == null && !disableGetContextFix) return null;
        
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The result of generatedComponent must be both a FailureCodeMapper and a
            // FragmentComponent, or a cast throws ClassCastException.
            FailureCodeMapper component = ((FailureCodeMapper) generatedComponent());
            // Precondition: the running instance must be an
            // InitialOnboardingHowMuchTimeCookingByMeal.
            InitialOnboardingHowMuchTimeCookingByMeal fragment = (InitialOnboardingHowMuchTimeCookingByMeal) this;
            AppComponent par = ((FragmentComponent) component).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) par.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(fragment, par.createUserRepository());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(fragment, (AppPreferences) par.sharedPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(fragment, (BottomSheetStateManager) par.bottomSheetStateManagerProvider.get());
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext; this class's getContext calls back into this method and would
            // recurse while componentContext is still null.
            Context superContext = super.getContext();
            componentContext = new HiltContextWrapper(superContext, this);
            disableGetContextFix = StringResources.isExpectedContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a fresh wrapper around the inflater, independent of componentContext,
        // and cloneInContext returns a copy bound to it.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
