/*
 * Supplies the cancellation form fragment's injection plumbing. On attach it builds one
 * HiltContextWrapper around the host context and fills the BaseFragment analytics and utils fields
 * from the app component. getContext and the layout inflater hand out that wrapper instead of the
 * raw context. Each onAttach runs super first, then ensureComponentManager, then inject.
 */
package app.cancelform.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelSubscriptionFormFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import checks.StringResources;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

/**
 * Injection base of CancelSubscriptionFormFragment (the name the minifier left for its Hilt base;
 * not the check-in sheet checkin.CheckInFragment): the Hilt-aware context wrapper and the one-time
 * member injection of the shared BaseFragment members, as GetAllWeightsContinuation does for the
 * cancellation link screen.
 */
public abstract class CheckInFragment extends BaseFragment {
    /**
     * Built once by ensureComponentManager and never reset, so it stays tied to the first context
     * the fragment attached with.
     */
    public HiltContextWrapper componentManager;

    /** Whether getContext still answers the wrapper once the base context is gone. */
    public boolean contextFallback;

    /**
     * Set before the injector calls, so a repeated or nested onAttach skips injection.
     */
    public boolean injected = false;

    public CheckInFragment() {
        super();
    }

    @Override
    public final Context getContext() {
        // With no base context and no fallback, callers get null, just as from an unattached plain
        // fragment.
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
        // When a wrapper already exists, it must wrap this same activity; otherwise a fragment
        // re-attached to another activity would keep the old one.
        StringResources.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a fresh HiltContextWrapper tied to this fragment,
        // not the plain inflater context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextFallback = StringResources.isHiltInjected(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Only the CancelSubscriptionFormFragment subclass gets past this cast; an instance of
            // any other subclass throws ClassCastException.
            CancelSubscriptionFormFragment fragment = (CancelSubscriptionFormFragment) this;
            AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }
}
