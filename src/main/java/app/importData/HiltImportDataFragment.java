/*
 * Base fragment for the import flow that sets up dependency injection when it is attached. Either
 * onAttach overload builds one context wrapper around the host context, then injects the analytics
 * manager and the utilities from the app component. getContext and the layout inflater hand out
 * wrappers tied to this fragment instead of the raw host context. The injected flag limits
 * injection to once per instance, and the cast in inject requires this object to be an
 * ImportDataFlowFragment.
 */
package app.importData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponent;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;
import checks.StringResources;
import utils.FitiaUtils;

/** Hilt implementation for {@link BaseFragment}. */
public abstract class HiltImportDataFragment extends BaseFragment {
    /** The context wrapper handed out by {@link #getContext()}. */
    public HiltContextWrapper componentContext;

    /** When set, getContext() returns the wrapper even without a parent context. */
    public boolean hasParentContext;

    /** Whether the members have been injected. */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext runs before inject on both attach paths, so the wrapper is in place before
        // the component is read.
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // The check passes on the first attach, when there is no wrapper yet, or when the wrapper
        // unwraps to the same activity. Attaching to a different activity fails it, because the
        // cached wrapper would still hold the old one.
        StringResources.checkState(
                wrapper == null || ComponentManager.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContext();
        inject();
    }

    /**
     * Ensures that componentContext and hasParentContext have been initialized.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new HiltContextWrapper(baseContext, this);
            // The flag is computed once, from the base context present when the wrapper is first
            // made.
            hasParentContext = StringResources.isParentContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, this returns null instead of
        // building a wrapper around nothing.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so later attaches skip the lookups entirely.
            injected = true;
            ImportDataFlowInjector injector = (ImportDataFlowInjector) generatedComponent();
            ImportDataFlowFragment fragment = (ImportDataFlowFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater's context, so inflated views resolve
        // through this fragment.
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }
}
