/*
 * Base dialog fragment that, on attach, wraps its host context in a component-aware context
 * wrapper and injects two dependencies from the application component. Attach builds the wrapper
 * once, then inject fetches the component through a lazily created ComponentManager and runs at
 * most once per instance. getContext and onGetLayoutInflater hand out wrapped contexts instead of
 * the raw host, and the default view model factory is routed through ViewModelFactories.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.HiltChecks;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment_MembersInjector;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

public abstract class BaseInjectedDialogFragment extends BaseDialogFragment implements ComponentInjectable {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that a second onAttach call does not inject again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the state check when a wrapper already exists but was built for a different
        // activity than the one now attaching.
        HiltChecks.checkState(
                this.componentManager == null
                        || ComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        this.inject();
    }

    public HiltContextWrapper componentManager;

    /**
     * Only the first call builds the wrapper and reads contextReady; later calls keep both as they
     * were.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = HiltChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    // When set, getContext() keeps returning the wrapper even after the host context is gone.
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check inside it stops two
        // threads that both saw null from creating two managers.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and contextReady is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureComponentManager();

            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the one ViewModelFactories builds on.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject(){
        if (injected) return;
        injected = true;
        DialogComponentEntry entry = (DialogComponentEntry) generatedComponent();
        final Object unsafeCasted = this;
        // The cast requires this instance to be an InjectableDialog, the type both member
        // injectors take.
        InjectableDialog fragment = (InjectableDialog) unsafeCasted;
        AppComponent appComponentImp = ((FragmentComponent) entry).appComponent;

        BaseDialogFragment_MembersInjector.injectDraletoUtilsRefactor(
                fragment, (FitiaUtils) appComponentImp.providesDataStoreProvider.get());

        BaseDialogFragment_MembersInjector.injectDraletoAnalyticManager(
                fragment, appComponentImp.createUserRepositoryImpl());
    }
}
