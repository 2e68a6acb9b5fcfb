/*
 * Gives the login options bottom sheet the same attach-time setup as the other bottom sheet bases,
 * plus the values its sign-in code needs. Both onAttach overloads let the superclass attach, build
 * one HiltContextWrapper, then run inject. inject reaches the AppComponent through the component
 * from the lazily built ComponentManager. It stores four shared values with
 * BaseBottomSheet_MembersInjector and writes googleSignInOptions and sharedPreferencesBackup
 * straight onto LoginOptionsFragment. getContext, onGetLayoutInflater and the default ViewModel
 * factory all route through the wrapper or ViewModelFactories. The flag, the wrapper and the
 * manager are created once per instance.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StringResources;
import app.data.preferences.AppPreferences;
import app.data.preferences.BackupPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;
import app.viewmodel.ViewModelFactories;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment;

/**
 * Base para bottom sheets que heredan de {@code BaseBottomSheet} y requieren
 * dependencias extra de autenticación (GoogleSignInOptions, BackupPreferences).
 *
 * <p>Hace lo mismo que {@link InjectableBottomSheet} e inyecta además
 * las dependencias de autenticación que usa {@code LoginOptionsFragment}.</p>
 */
public abstract class InjectableBottomSheetWithSignIn extends BaseBottomSheet implements ComponentInjectable {

    /**
     * Created lazily, at most once, by generatedComponent; volatile so the unlocked null check
     * sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before any cast in inject, so a failed cast or lookup is not retried on a later attach.
     */
    public boolean injected = false;
    public HiltContextWrapper contextWrapper;
    public boolean hasContext;

    @Override
    public final void onAttach(Context context) {
        // The superclass attach must run first, because ensureContextWrapper reads
        // super.getContext() to build the wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A kept wrapper must belong to this same activity; reattaching to another activity fails
        // this check with the given message.
        StringResources.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void inject() {
        // Both onAttach overloads reach here, so the flag keeps injection to one pass per
        // instance.
        if (!injected) {
            injected = true;
            // The generated component must be a MainDashboardFragment that is also a
            // FragmentComponent, and this instance must be a LoginOptionsFragment; any other
            // combination throws ClassCastException.
            MainDashboardFragment homeComponent = (MainDashboardFragment) generatedComponent();
            LoginOptionsFragment loginFragment = (LoginOptionsFragment) this;
            AppComponent appComponent = ((FragmentComponent) homeComponent).appComponent;
            BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(loginFragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(loginFragment, appComponent.draletoAnalyticsManager());
            BaseBottomSheet_MembersInjector.injectSharedPreferences(loginFragment, (AppPreferences) appComponent.appPreferencesProvider.get());
            BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(loginFragment, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
            // The two sign-in values are assigned as plain fields after the four base injections,
            // each read from its own AppComponent provider.
            loginFragment.googleSignInOptions = (GoogleSignInOptions) appComponent.googleSignInOptionsProvider.get();
            loginFragment.sharedPreferencesBackup = (BackupPreferences) appComponent.backupPreferencesProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock makes sure only one ComponentManager is ever
        // assigned, even with concurrent callers.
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
        // Gives null only when the base context is gone and hasContext is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (superContext == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Computed once with the wrapper, from the same base context, and never recomputed on
            // later attaches.
            hasContext = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModel creation goes through the factory that
        // ViewModelFactories.createForFragment builds around the superclass factory.
        return ViewModelFactories.createForFragment(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a fresh HiltContextWrapper, so inflated views
        // get the wrapper as their context.
        return baseInflater.cloneInContext(
                new HiltContextWrapper(baseInflater, this)
        );
    }
}
