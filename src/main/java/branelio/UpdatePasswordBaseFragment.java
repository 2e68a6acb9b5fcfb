/*
 * Wraps UpdatePasswordFragment's context and injects its analytics manager and utilities from the
 * application component. ensureComponentManager builds the wrapper once on attach, then inject
 * runs. getContext returns the wrapper, and onGetLayoutInflater clones the inflater around a new
 * wrapper so that inflated views see one.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdatePasswordFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of UpdatePasswordFragment. */
public abstract class UpdatePasswordBaseFragment extends BaseFragment {
    /**
     * Created lazily, returned by getContext and compared with the activity in onAttach(Activity).
     */
    public HiltContextWrapper componentManager;

    /**
     * Set only together with the wrapper, so a true value means componentManager exists.
     */
    public boolean contextFallback;

    /**
     * Ensures inject does its work once, whatever the number of attach calls.
     */
    public boolean injected = false;

    public UpdatePasswordBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and no fallback; otherwise the
        // stored wrapper is returned.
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
        // Passes for a first attach or the same activity again; any other activity fails the check
        // with the message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // No check here; repeat calls are harmless, because the wrapper and the injection each
        // happen once.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper per inflater instead of reusing componentManager.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Taken once from the same base context used for the wrapper.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is set before the work, so a repeat or retried call does nothing.
        if (!injected) {
            injected = true;
            UpdatePasswordComponent component = (UpdatePasswordComponent) generatedComponent();
            // Only UpdatePasswordFragment can extend this base; any other subclass throws
            // ClassCastException here.
            UpdatePasswordFragment fragment = (UpdatePasswordFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }
}
