/*
 * Prepares the password login fragment when it attaches: it wraps the base context once in a
 * HiltContextWrapper, then injects two values. inject takes the component from generatedComponent,
 * which must be both a ComponentMarker and a FragmentComponent. From that component's AppComponent
 * it stores the analytics manager and the utils object through BaseFragment_MembersInjector.
 * getContext and onGetLayoutInflater then hand out the wrapper or a freshly wrapped inflater.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.StringResources;
import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginPasswordFragment;

/**
 * Base para fragments que requieren inyección de Hilt mediante
 * {@link BaseFragment_MembersInjector}.
 *
 * <p>Esta clase es similar a {@link InjectableFragment}, pero solo es necesaria
 * como base para {@code LoginPasswordFragment}.</p>
 */
public abstract class InjectableFragmentPassword extends BaseFragment {

    public HiltContextWrapper contextWrapper;
    public boolean hasContext;

    /**
     * Set before any cast, so a failure inside inject leaves later calls as no-ops.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The superclass attach sets the base context that ensureContextWrapper needs.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is kept across attaches, so a second attach from a different activity fails
        // this check.
        StringResources.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            hasContext = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final Context getContext() {
        // Null only while there is no base context and hasContext is false; otherwise the wrapper
        // is returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject, and this flag lets only the first call do the work.
        if (!injected) {
            injected = true;
            // This instance must be a LoginPasswordFragment, or the cast below throws
            // ClassCastException.
            ComponentMarker centralComponent = (ComponentMarker) generatedComponent();
            LoginPasswordFragment passwordFragment = (LoginPasswordFragment) this;
            AppComponent appComponent = ((FragmentComponent) centralComponent).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(passwordFragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(passwordFragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new HiltContextWrapper around the inflater for the cloned copy.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
