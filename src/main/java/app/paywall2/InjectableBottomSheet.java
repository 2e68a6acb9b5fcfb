/*
 * Dependency-injection base for a bottom sheet: on attach it wraps the context once, then fills
 * the sheet's dependencies once from the app component. The component manager is built lazily
 * under a lock. getContext and the layout inflater hand out HiltContextWrapper views of the
 * context, and the view-model factory is wrapped through ViewModelFactories. inject casts this to
 * PriveRiaBottomSheet, so only that subclass can be attached.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet;

import app.billing.PaywallShareDataRepository;
import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import app.viewmodel.ViewModelFactories;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import generated.ComponentInjectable;
import checks.StringResources;

public abstract class InjectableBottomSheet extends BaseBottomSheet implements ComponentInjectable {
    public HiltContextWrapper componentContext;
    /**
     * volatile so that the double-checked null test in generatedComponent sees a fully built
     * manager from other threads.
     */
    public volatile ComponentManager generatedComponentManager;
    /**
     * Guards inject so dependencies are set once, even if both onAttach overloads run.
     */
    public boolean injected;
    /**
     * Set from isGetContextFixDisabled when the wrapper is made. While it is false and no context
     * is attached, getContext returns null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                // Checked again inside the lock so that two threads racing past the first check
                // build only one manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // Built once, so a later attach keeps the first wrapper, which onAttach(Activity) checks
        // against.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, when the super context is null, this returns null unless contextReady was
        // set true, which can only happen once a wrapper has been made. Otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper gives views inflated by this sheet the wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector) generatedComponent();
            // The cast succeeds only for PriveRiaBottomSheet. Each provider result is then set
            // into the base fields and into paywallShareDataRepository.
            PriveRiaBottomSheet sheet = (PriveRiaBottomSheet) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.draletoAnalyticsManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences) appComponent.preferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
            sheet.paywallShareDataRepository = (PaywallShareDataRepository) appComponent.shareDataRepositoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires that any existing wrapper belongs to the same activity, so re-attaching to a
        // different activity fails this check instead of reusing a stale context.
        StringResources.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
