/*
 * Prepares CheckYourEmailVerificationFragment by wrapping its context and injecting its fields.
 * The first attach builds the wrapper and then injects the analytics manager and utilities from
 * the application component. getContext hands out that wrapper. onGetLayoutInflater clones the
 * inflater around a separate new wrapper so that inflated views get one too.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of CheckYourEmailVerificationFragment. */
public abstract class CheckYourEmailVerificationBaseFragment extends BaseFragment {
    /**
     * Created lazily by ensureComponentManager; getContext returns it, and onAttach(Activity)
     * checks its context.
     */
    public HiltContextWrapper componentManager;

    /**
     * Assigned only when the wrapper is built, so it is true only if componentManager is set.
     */
    public boolean contextFallback;

    /**
     * Stops a second injection when both attach overloads, or a later attach, call inject.
     */
    public boolean injected = false;

    public CheckYourEmailVerificationBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is neither a base context nor a fallback. With the
        // fallback, the existing wrapper is returned.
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
        // Passes when there is no wrapper yet or the wrapper's context is this activity. A
        // different activity fails the check with the message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // There is no check here; running it again does nothing new, because the wrapper and the
        // injection each happen once.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own new wrapper instead of componentManager.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // The flag comes from isHiltInjected on the same base context used for the wrapper,
            // and it does not change afterwards.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag is raised first, so a later call, even after a failure partway through, skips
        // the injections.
        if (!injected) {
            injected = true;
            CheckYourEmailVerificationComponent component = (CheckYourEmailVerificationComponent) generatedComponent();
            // The cast throws ClassCastException if any class other than
            // CheckYourEmailVerificationFragment extends this base.
            CheckYourEmailVerificationFragment fragment = (CheckYourEmailVerificationFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }
}
