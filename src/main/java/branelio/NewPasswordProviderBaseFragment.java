/*
 * Wraps NewPasswordProviderFragment's context and injects its analytics manager and utilities from
 * the application component. The first attach builds the wrapper and runs inject. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater around another new wrapper so
 * that inflated views get one.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.NewPasswordProviderFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of NewPasswordProviderFragment. */
public abstract class NewPasswordProviderBaseFragment extends BaseFragment {
    /**
     * Built once by ensureComponentManager, then returned by getContext and checked in
     * onAttach(Activity).
     */
    public HiltContextWrapper componentManager;

    /**
     * Written only when the wrapper is created, so it is true only once componentManager exists.
     */
    public boolean contextFallback;

    /**
     * Guards inject against running twice from the two attach overloads.
     */
    public boolean injected = false;

    public NewPasswordProviderBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when there is no base context and no fallback; otherwise the
        // wrapper is returned.
        if (super.getContext() == null && !contextFallback) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // The check passes for the first attach or the same activity; a different activity fails
        // it with this message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // No check on this path; later calls change nothing, because the wrapper and the injection
        // each happen once.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater gets its own new wrapper each time rather than componentManager.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Taken from isHiltInjected on the wrapper's own base context and not recomputed.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag goes up before the work, so any later call returns without injecting.
        if (!injected) {
            injected = true;
            NewPasswordComponent component = (NewPasswordComponent) generatedComponent();
            // Any subclass other than NewPasswordProviderFragment throws ClassCastException here.
            NewPasswordProviderFragment fragment = (NewPasswordProviderFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            GoogleSignInOptions options = (GoogleSignInOptions) appComponent.googleSignInOptionsProvider.get();
        }
    }
}
