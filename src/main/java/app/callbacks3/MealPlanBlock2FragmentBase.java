/*
 * Fragment base that wraps its host context and, on first attach, passes two objects from the
 * AppComponent to BaseFragment_MembersInjector. Each onAttach overload runs the superclass attach,
 * initializeComponentContext, then inject. inject obtains its component from the inherited
 * generatedComponent, and getContext and onGetLayoutInflater return wrapped contexts.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanBlock2Fragment;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;

public abstract class MealPlanBlock2FragmentBase extends BaseFragment {

    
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
        // The condition handed to checkState holds only when no wrapper exists yet or the wrapper
        // unwraps to this same activity.
        StringResources.checkState(componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            // The wrapper comes from super.getContext, since this class's getContext calls back
            // here and would recurse while componentContext is null.
            componentContext = new HiltContextWrapper(superContext, this);
            disableGetContextFix = StringResources.isExpectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach, with the flag false, this returns null; once the flag is true
        // the wrapper is returned even with no superclass context.
        if (super.getContext() == null && !disableGetContextFix) return null;
        
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Raised before any work, so a later call from either onAttach overload skips
            // injection.
            injected = true;
            // The inherited component must be both an app.paywall2.MealPlanBlock2Component and a
            // FragmentComponent, or a cast throws ClassCastException.
            app.paywall2.MealPlanBlock2Component component = ((app.paywall2.MealPlanBlock2Component) generatedComponent());
            InitialOnboardingMealPlanBlock2Fragment fragment = (InitialOnboardingMealPlanBlock2Fragment) this;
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
