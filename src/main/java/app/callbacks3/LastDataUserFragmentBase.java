/*
 * Fragment base that wraps its host context and, on first attach, passes two objects from the
 * AppComponent to BaseFragment_MembersInjector. Both onAttach overloads call the superclass,
 * initializeComponentContext and inject, in that order. No component manager lives here: inject
 * takes its component from the inherited generatedComponent.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingLastDataUserFragment;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;

public abstract class LastDataUserFragmentBase extends BaseFragment {

    
    public HiltContextWrapper componentContext;
    
    public boolean disableGetContextFix;
    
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
        // checkState gets a condition that is true only before the wrapper exists or when it
        // unwraps to this very activity, so reattaching to another activity fails it.
        StringResources.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // Built from super.getContext because this class's getContext calls this method and
            // would recurse while componentContext is null.
            componentContext = new HiltContextWrapper(superContext, this);
            disableGetContextFix = StringResources.isExpectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false and no superclass context this returns null; otherwise the wrapper
        // is created on first use and returned.
        if (super.getContext() == null && !disableGetContextFix) return null;
        
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be both a PriveRiaSettingsViewModel and a FragmentComponent, and
            // this instance an InitialOnboardingLastDataUserFragment, or a cast throws.
            PriveRiaSettingsViewModel component = ((PriveRiaSettingsViewModel) generatedComponent());
            InitialOnboardingLastDataUserFragment fragment = (InitialOnboardingLastDataUserFragment) this;
            AppComponent par = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, par.createUserRepository());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) par.draletoUtilsProvider.get());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
