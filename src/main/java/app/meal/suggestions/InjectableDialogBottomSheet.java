/*
 * Supplies RechangeSavedDialogFragment with its dependencies during attach. Both onAttach
 * overloads run ensureContext, then inject. inject obtains the component through
 * generatedComponent, which creates one ComponentManager lazily, reads the AppComponent and hands
 * four provider values to BaseBottomSheet_MembersInjector. getContext and onGetLayoutInflater
 * expose HiltContextWrapper instances rather than the plain context. The injected flag and the
 * single cached wrapper make any repeated attach call skip both steps.
 */
package app.meal.suggestions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import app.data.preferences.AppPreferences;
import utils.FitiaUtils;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.FragmentChecks;
import managers.ComponentManager;
import managers.HiltContextWrapper;

/** Hilt dependency injection support for dialog fragments */
public abstract class InjectableDialogBottomSheet extends BaseBottomSheet implements generated.ComponentInjectable {
    /**
     * Volatile so the manager assigned under componentLock is visible to readers that skip the
     * lock.
     */
    public volatile ComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Taken from FragmentChecks.isHiltContext when the wrapper is first made; if false and the
     * base context is null, getContext returns null.
     */
    public boolean hasContext;
    public final Object componentLock = new Object();
    /**
     * Marked true ahead of injection: later attach calls skip it, and an exception during
     * injection leaves it true.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rejects attaching to an activity other than the one the existing wrapper holds, since
        // ensureContext keeps the first wrapper.
        FragmentChecks.require(contextWrapper == null ||
                        ComponentManager.unwrap(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        inject();

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The returned inflater uses a wrapper made fresh on this call, not the cached
        // contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Wrap the inflater's context with our Hilt-aware wrapper
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }

        ensureContext();
        return contextWrapper;
    }

    /** Injects this bottom sheet's dependencies once. */
    public final void inject() {
        if (!injected) {
            injected = true;

            // These casts need the component to be a FragmentComponent and this instance a
            // RechangeSavedDialogFragment. Otherwise attach fails with ClassCastException.
            DialogComponentEntry component = (DialogComponentEntry) generatedComponent();
            RechangeSavedDialogFragment injectableDialog = (RechangeSavedDialogFragment) this;

            FragmentComponent fragmentComponent = (FragmentComponent) component;
            AppComponent appComponent = fragmentComponent.appComponent;
            // Values come from dataStoreManagerProvider, a direct createUserRepository call,
            // appPreferencesProvider and bottomSheetStateManagerProvider, in that order.
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(injectableDialog, (FitiaUtils) appComponent.dataStoreManagerProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(injectableDialog, appComponent.createUserRepository());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(injectableDialog, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(injectableDialog, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
        }
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Only the first call with no wrapper gets here, fixing the wrapped base context for
            // this instance.
            Context baseContext = super.getContext();
            contextWrapper = new HiltContextWrapper(baseContext, this);
            hasContext = FragmentChecks.isHiltContext(super.getContext());
        }
    }

    /** Lazily creates the component manager and returns its component. */
    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it so only one manager is ever
        // assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Returns the default ViewModelProvider.Factory for this fragment. */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
