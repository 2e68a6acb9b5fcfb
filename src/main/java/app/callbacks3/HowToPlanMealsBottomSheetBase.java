/*
 * Wraps this bottom sheet's host context and, on first attach, passes the AppComponent's objects
 * to it: four through BaseBottomSheet_MembersInjector and one set directly on the fragment. Both
 * onAttach overloads call the superclass, then initializeComponentContext, then inject. inject
 * reaches appComponent through generatedComponent, which creates one ComponentManager per instance
 * under a double-checked lock. getContext and onGetLayoutInflater then hand out wrapped contexts.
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
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingHowToPlanYourMealsFragment;
import utils.FitiaUtils;
import app.helpers.PermissionsManager;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import generated.ComponentInjectable;
import checks.StringResources;

public abstract class HowToPlanMealsBottomSheetBase extends BaseBottomSheet implements ComponentInjectable {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    
    public HiltContextWrapper componentContext;
    
    public boolean disableGetContextFix;
    
    /**
     * Keeps the injection block in inject to at most one run per instance.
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
        // The condition given to checkState holds only before a wrapper exists or when the wrapper
        // unwraps to this same activity; attaching to a different activity fails it.
        StringResources.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The inner null check under the lock stops two threads that both saw null from each
        // creating a manager.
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
        // Example: with the flag false and no superclass context, this returns null; otherwise the
        // wrapper is created on first use and returned, even around a null context.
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
            HowToPlanMealsComponent component = ((HowToPlanMealsComponent) generatedComponent());
            // Precondition: this instance must be an InitialOnboardingHowToPlanYourMealsFragment,
            // and the component must also be a FragmentComponent, or a cast throws.
            InitialOnboardingHowToPlanYourMealsFragment fragment = (InitialOnboardingHowToPlanYourMealsFragment) this;
            AppComponent par = ((FragmentComponent) component).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) par.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(fragment, par.createUserRepository());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(fragment, (AppPreferences) par.sharedPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(fragment, (BottomSheetStateManager) par.bottomSheetStateManagerProvider.get());
            // Beyond the shared base objects, permissionsManager is assigned directly from
            // cacheProvider, and the cast throws if that provider yields anything other than a
            // PermissionsManager.
            fragment.permissionsManager = (PermissionsManager) par.cacheProvider.get();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Read through super.getContext because this class's getContext calls this method and
            // would recurse while componentContext is null.
            Context superContext = super.getContext();
            componentContext = new HiltContextWrapper(superContext, this);
            disableGetContextFix = StringResources.isExpectedContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call builds a new wrapper around the inflater; it is never stored in
        // componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
