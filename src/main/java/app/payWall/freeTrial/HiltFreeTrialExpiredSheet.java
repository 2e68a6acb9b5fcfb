/*
 * Base bottom sheet that sets up dependency injection for the free-trial-expired sheet. On attach
 * it builds one context wrapper, then injects utilities, analytics, preferences and the
 * bottom-sheet state manager from the app component. The component comes from a component manager
 * created lazily under a lock the first time it is needed. getContext, the layout inflater and the
 * default view model factory all return versions routed through this sheet. Injection runs once
 * per instance, and the cast in inject requires this object to be a YourFreeTrialExpiredFragment.
 */
package app.payWall.freeTrial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.YourFreeTrialExpiredFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;
import generated.ComponentInjectable;
import checks.StringResources;
import utils.FitiaUtils;

/** Hilt implementation for {@link BaseBottomSheet}. */
public abstract class HiltFreeTrialExpiredSheet extends BaseBottomSheet implements ComponentInjectable {

    /** The context wrapper handed out by {@link #getContext()}. */
    public HiltContextWrapper componentContext;

    /** When set, getContext() returns the wrapper even without a parent context. */
    public boolean hasParentContext;

    /** Whether the members have been injected. */
    public boolean injected = false;

    /** The cached component manager, lazily acquired. */
    public volatile ComponentManager componentManager;

    /** A lock for ensuring thread‐safe one‐time creation of the ComponentManager. */
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before inject pulls dependencies from the generated component.
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltContextWrapper wrapper = componentContext;
        // The check passes on the first attach or when the cached wrapper unwraps to the same
        // activity. Reattaching to another activity fails it, because the wrapper would still
        // point at the old one.
        StringResources.checkState(
                wrapper == null || ComponentManager.unwrap(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        inject();
    }

    /**
     * Returns the generated component, creating the component manager the first time if necessary.
     */
    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built manager, and the second check inside the lock stops two threads that both saw null
        // from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // Every call delegates to the one cached manager, so callers share whatever component it
        // returns.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no base context and the flag unset, this returns null instead of
        // wrapping nothing.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // Any view model requested through the default factory is created through
        // ViewModelFactories with this sheet passed in.
        return ViewModelFactories.createForFragment(this, delegate);
    }

    public final void inject() {
        if (!injected) {
            // The flag is set before the lookups, so repeated attaches do not inject twice.
            injected = true;
            YourFreeTrialExpiredInjector injector = (YourFreeTrialExpiredInjector) generatedComponent();
            YourFreeTrialExpiredFragment fragment = (YourFreeTrialExpiredFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            // Each provider is read once per instance here; the four injected members are all
            // taken from the same app component.
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(fragment,
                    (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(fragment, appComponent.draletoAnalyticManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(fragment,
                    (AppPreferences) appComponent.sharedPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(fragment,
                    (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
        }
    }

    /**
     * Ensures that componentContext and hasParentContext have been initialized.
     */
    public final void ensureContext() {
        // The wrapper and the flag are fixed by the base context present at the first call; later
        // calls change nothing.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new HiltContextWrapper(baseContext, this);
            hasParentContext = StringResources.isParentContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's own context anew, so inflated views resolve through this
        // sheet.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this)
        );
    }
}
