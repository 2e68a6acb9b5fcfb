/*
 * Wires a bottom sheet into the dependency graph when it attaches. Both onAttach overloads first
 * build a HiltContextWrapper around the host context and then run inject(), which takes four
 * values from the app component and hands them to BaseBottomSheet_MembersInjector.
 * generatedComponent() creates the ComponentManager lazily under componentLock, and inject()
 * reaches the app component through it. getContext() and onGetLayoutInflater() expose the wrapper
 * instead of the raw host context, and getDefaultViewModelProviderFactory() sends view model
 * creation through ViewModelFactories.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.StringResources;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

/**
 * Base for sheets injected through Hilt. inject() casts this to ProductUploadFragment, so any other
 * runtime subclass fails there with ClassCastException.
 */
public abstract class InjectedBottomSheet
        extends BaseBottomSheet
        implements ComponentInjectable {

    // --- Infraestructura Hilt ---
    public volatile ComponentManager component;
    /**
     * Guards the first creation of component; component is volatile so the unlocked null check in
     * generatedComponent sees a fully assigned reference.
     */
    public final Object componentLock = new Object();
    /**
     * Set by the first inject() run, so attaching again through either onAttach overload never
     * injects twice.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public boolean contextReady;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 1. Inicializamos el wrapper
        initContextWrapper();

        // 2. Inyectamos las dependencias
        inject();
    }

    /**
     * Versión obsoleta de onAttach.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // Validamos que no se esté reutilizando el fragmento en un contexto distinto
        // (Hilt prohíbe reusar fragmentos en diferentes Activities u Hosts)
        HiltContextWrapper wrapper = componentContext;
        // On the first attach the wrapper is null and the check passes; on a later attach the
        // activity behind the saved wrapper must be the same object as activity, or checkState
        // rejects the call.
        StringResources.checkState(
                wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and none was reported retained;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            // Set before the casts and injections, so if one of them throws, later calls still
            // skip injection.
            injected = true;

            CheckInFragment injector = (CheckInFragment) generatedComponent();
            ProductUploadFragment sheet = (ProductUploadFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils) appComponent.dataStore.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.createUserRepository());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences) appComponent.sharedPreferences.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager) appComponent.syncClient.get());
        }
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new HiltContextWrapper(superContext, this);
            contextReady = StringResources.isContextRetained(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the super inflater in a fresh HiltContextWrapper and clones the inflater
        // into it, so views inflated for this sheet get that wrapper as their context.
        return original.cloneInContext(new HiltContextWrapper(original, this));
    }
}
