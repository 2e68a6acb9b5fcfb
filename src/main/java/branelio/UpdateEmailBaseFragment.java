/*
 * Wraps UpdateEmailFragment's context and fills its analytics manager and utilities from the
 * application component. Attaching builds the wrapper once and then injects. getContext returns
 * the wrapper, while onGetLayoutInflater clones the inflater around a new wrapper so that inflated
 * views see one.
 */
package branelio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdateEmailFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Injection base of UpdateEmailFragment. */
public abstract class UpdateEmailBaseFragment extends BaseFragment {
    /**
     * The one wrapper that getContext returns and onAttach(Activity) checks against the activity.
     */
    public HiltContextWrapper componentManager;

    /**
     * Set only while the wrapper is being built, so true means componentManager is present.
     */
    public boolean contextFallback;

    /**
     * Keeps the injections to a single run per instance.
     */
    public boolean injected = false;

    public UpdateEmailBaseFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // Returns null only without both a base context and the fallback; otherwise the stored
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
        // Holds for the first wrapper or the same activity; moving to another activity fails with
        // the message.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // This overload has no check, and calling it again is harmless because the wrapper and the
        // injection each happen once.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A separate new wrapper is made for each inflater.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Derived once from the same base context the wrapper wraps.
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Because the flag is set first, repeat or retried calls skip the work.
        if (!injected) {
            injected = true;
            UpdateEmailComponent component = (UpdateEmailComponent) generatedComponent();
            // The cast limits this base to UpdateEmailFragment; other subclasses throw here.
            UpdateEmailFragment fragment = (UpdateEmailFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }
}
