/*
 * Base bottom sheet that sets up dependency injection for the free-trial notification permission
 * sheet. It follows the same order as the other free-trial sheet: on attach it makes a context
 * wrapper, then injects utilities, analytics, preferences and the bottom-sheet state manager. It
 * also sets the fragment's permissionsManager from the app component. A lazily locked component
 * manager supplies the component. Injection happens once per instance, and the cast in inject
 * requires this object to be a FreeTrialNotificationPermissionFragment.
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
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial.FreeTrialNotificationPermissionFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;
import generated.ComponentInjectable;
import checks.StringResources;
import utils.FitiaUtils;
import app.helpers.PermissionsManager;

/** Hilt implementation for {@link BaseBottomSheet}. */
public abstract class HiltFreeTrialNotificationSheet extends BaseBottomSheet implements ComponentInjectable {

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
        // Creating the wrapper first means inject always runs with componentContext already set.
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltContextWrapper wrapper = componentContext;
        // Attaching again to the same activity passes, and a first attach passes because there is
        // no wrapper yet. A different activity fails the check, since the cached wrapper keeps the
        // old context.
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
        // The first null check avoids taking the lock once the manager exists. The check inside
        // the lock keeps two racing threads from each constructing one, and the volatile field
        // makes the finished manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // All callers get the component from this single cached manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When there is no base context and the flag is unset, as before attach, this returns null
        // rather than building a wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        // View models obtained with the default factory are built through ViewModelFactories for
        // this sheet.
        return ViewModelFactories.createForFragment(this, delegate);
    }

    public final void inject() {
        if (!injected) {
            // Setting the flag before the lookups means a second attach returns at once.
            injected = true;
            FreeTrialNotificationPermissionInjector injector =
                    (FreeTrialNotificationPermissionInjector) generatedComponent();
            FreeTrialNotificationPermissionFragment fragment = (FreeTrialNotificationPermissionFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(fragment,
                    (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(fragment, appComponent.draletoAnalyticManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(fragment,
                    (AppPreferences) appComponent.sharedPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(fragment,
                    (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
            // Unlike the base-class members, this one is assigned directly on the fragment's field
            // rather than through BaseBottomSheet_MembersInjector.
            fragment.permissionsManager = (PermissionsManager) appComponent.permissionsManagerProvider.get();
        }
    }

    /**
     * Ensures that componentContext and hasParentContext have been initialized.
     */
    public final void ensureContext() {
        // The wrapper and the parent-context flag come from the base context present at the first
        // call and stay fixed afterwards.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new HiltContextWrapper(baseContext, this);
            hasParentContext = StringResources.isParentContext(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context in a new wrapper, so inflated views see this
        // sheet's wrapper.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this)
        );
    }
}
