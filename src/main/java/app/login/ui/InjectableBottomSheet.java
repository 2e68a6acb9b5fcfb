/*
 * Gives the login bottom sheet its dependencies from an app component when it attaches. Both
 * onAttach overloads first let the superclass attach, then build one HiltContextWrapper around the
 * host context and run inject. inject reaches the AppComponent through the lazily built
 * ComponentManager and stores four values with BaseBottomSheet_MembersInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code and inflated views see the wrapper, and
 * the default ViewModel factory is passed through ViewModelFactories. The injected flag, the
 * wrapper and the component manager are each created once per instance and kept across later
 * attaches.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StringResources;
import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;
import app.viewmodel.ViewModelFactories;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;

/**
 * Base para {@link BottomSheetFragment}, que hereda de {@code BaseBottomSheet} pero también requiere
 * la inyección de Hilt ({@link BaseBottomSheet_MembersInjector}) y el wrapper de contexto
 * ({@link HiltContextWrapper}).
 */
public abstract class InjectableBottomSheet extends BaseBottomSheet implements ComponentInjectable {

    /**
     * Built at most once by generatedComponent under double-checked locking; volatile so a thread
     * that reads it as non-null also sees the finished object.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true at the start of inject, before any cast or lookup, so an exception part way through
     * still turns later calls into no-ops.
     */
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;
    /**
     * Set from StringResources.isGetContextFixDisabled when the wrapper is created; when true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean hasContext;

    @Override
    public final void onAttach(Context context) {
        // Runs first so that super.getContext() is already set when ensureContextWrapper builds
        // the wrapper from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper outlives a single attach, so any later attach must come from the same
        // activity the existing wrapper resolves to; a different activity fails this state check
        // with the given message.
        StringResources.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void inject() {
        // Both onAttach overloads call this, and the flag makes every call after the first do
        // nothing.
        if (!injected) {
            injected = true;
            // These casts assume the generated component implements BottomSheetFragmentInjector and
            // FragmentComponent, and that this instance is the login sheet (BottomSheetFragment).
            // Any other subclass fails with ClassCastException.
            BottomSheetFragmentInjector bottomSheetComponent = (BottomSheetFragmentInjector) generatedComponent();
            BottomSheetFragment sheet = (BottomSheetFragment) this;
            AppComponent appComponent = ((FragmentComponent) bottomSheetComponent).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.draletoAnalyticsManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check runs without the lock so the common path takes none; the second, inside
        // the lock, stops two threads from both creating a ComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final Context getContext() {
        Context superContext = super.getContext();
        // Returns null only while there is no base context and hasContext is false; in every other
        // case the wrapper is returned, created on demand.
        if (superContext == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            hasContext = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with ViewModelFactories.createForFragment, so ViewModels
        // from the default provider are created through the returned factory.
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new HiltContextWrapper around the base inflater is made on each call, and the cloned
        // inflater uses it as the context for the views it inflates.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this)
        );
    }
}
