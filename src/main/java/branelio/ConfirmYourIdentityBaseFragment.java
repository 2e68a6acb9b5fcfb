/*
 * Wraps ConfirmYourIdentityFragment's context and fills its injected fields. On attach,
 * ensureComponentManager builds the wrapper once, then inject takes the analytics manager,
 * utilities and Google sign-in options from the application component. getContext returns the
 * wrapper. onGetLayoutInflater clones the inflater around a new wrapper so that inflated views see
 * one as well.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ConfirmYourIdentityFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of ConfirmYourIdentityFragment. */
public abstract class ConfirmYourIdentityBaseFragment extends BaseFragment {
    /**
     * The single wrapper that getContext returns and onAttach(Activity) compares with the incoming
     * activity.
     */
    public HiltContextWrapper componentManager;

    /**
     * Set only next to componentManager, so when it is true the wrapper already exists.
     */
    public boolean contextFallback;

    /**
     * Makes inject do its work at most once per instance.
     */
    public boolean injected = false;

    public ConfirmYourIdentityBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Without a base context or a fallback the result is null; with the fallback, the stored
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
        // True only for the first wrapper or a reattach to the same activity, so attaching to
        // another activity fails with the message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // This path skips the check and relies on the wrapper and the injection each happening
        // only once.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built from the inflater on every call.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Computed once from the same base context the wrapper was built from.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Setting the flag before the work means a repeat or retried call does nothing.
        if (!injected) {
            injected = true;
            ConfirmYourIdentityComponent component = (ConfirmYourIdentityComponent) generatedComponent();
            // Only ConfirmYourIdentityFragment may extend this base; other subclasses fail this
            // cast.
            ConfirmYourIdentityFragment fragment = (ConfirmYourIdentityFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            // The sign-in options go straight into the fragment's field; the other two injections
            // use the members injector.
            fragment.googleSignInOptions = (GoogleSignInOptions) appComponent.googleSignInOptionsProvider.get();
        }
    }
}
