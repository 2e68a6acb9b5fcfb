/*
 * Gives ChangeProviderFragment a wrapped context and fills its injected fields. Attaching creates
 * the wrapper lazily, then inject copies the analytics manager, utilities and Google sign-in
 * options from the application component into the fragment. getContext returns the wrapper instead
 * of the platform context. onGetLayoutInflater clones the inflater around a new wrapper, so
 * inflated views see a wrapper as well.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of ChangeProviderFragment. */
public abstract class ChangeProviderBaseFragment extends BaseFragment {
    /**
     * Built once by ensureComponentManager and handed out by getContext. onAttach(Activity)
     * compares its context with the new activity.
     */
    public HiltContextWrapper componentManager;

    /**
     * Set only together with componentManager, so a true value means the wrapper already exists.
     */
    public boolean contextFallback;

    /**
     * Makes inject run at most once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public ChangeProviderBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // With no base context and no fallback, null passes through. With the fallback set, the
        // wrapper that already exists is returned even while the base context is null.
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
        // The condition holds only when there is no wrapper yet or its context is this same
        // activity. Reattaching to another activity fails the check with this message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no context check. Repeat calls are harmless because the wrapper and
        // the injection are each made only once.
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made from the inflater on every call; componentManager is not reused.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // The flag takes the isHiltInjected result for the same base context the wrapper was
            // built from.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set before any work, so a second call, or a retry after a failure partway
        // through, does nothing.
        if (!injected) {
            injected = true;
            ChangeProviderComponent component = (ChangeProviderComponent) generatedComponent();
            // Because of this cast, only ChangeProviderFragment can extend this base; any other
            // subclass throws ClassCastException here.
            ChangeProviderFragment fragment = (ChangeProviderFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            // The sign-in options are written straight into the fragment's field. This is the only
            // injection that does not go through the members injector.
            fragment.googleSignInOptions = (GoogleSignInOptions) appComponent.googleSignInOptionsProvider.get();
        }
    }
}
