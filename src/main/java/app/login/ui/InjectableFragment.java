/*
 * Prepares the email login fragment when it attaches: after the superclass attach, it wraps the
 * base context once in a HiltContextWrapper and runs inject. inject takes the component from
 * generatedComponent, reaches its AppComponent and fills in the analytics manager, the utils
 * object and the helper field. getContext then returns the wrapper, and onGetLayoutInflater gives
 * inflated views a wrapped context.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import checks.StringResources;
import app.data.preferences.BackupPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginEmailFragment;

/**
 * <p>Base para {@code LoginEmailFragment}: envuelve su contexto con
 * {@link HiltContextWrapper} e inyecta sus dependencias mediante Hilt.</p>
 */
public abstract class InjectableFragment extends BaseFragment {

    public HiltContextWrapper contextWrapper;
    public boolean hasContext;

    /**
     * Set before the casts in inject, so a thrown cast is not retried on later attaches.
     */
    public boolean injected = false;

    /**
     * Llamado cuando el Fragment está asociado a un {@link Context}.
     * Crea el wrapper de contexto y luego inyecta dependencias.
     */
    @Override
    public final void onAttach(Context context) {
        // Must come before ensureContextWrapper, which builds the wrapper from super.getContext().
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Llamado por versiones antiguas del framework cuando el Fragment se adjunta a una {@link Activity}.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The kept wrapper has to point to the same activity; attaching again to another activity
        // fails this check.
        StringResources.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created; when true, getContext keeps
            // returning the wrapper after the base context is cleared.
            hasContext = StringResources.isGetContextFixDisabled(super.getContext());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final Context getContext() {
        // Null is returned only when both the base context is missing and hasContext is false.
        if (super.getContext() == null && !hasContext) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void inject() {
        // Called by both onAttach overloads; the flag keeps it to a single pass.
        if (!injected) {
            injected = true;
            // Requires the component to be a ShareDayMealsContent that is also a
            // FragmentComponent, and this instance to be a LoginEmailFragment; otherwise
            // ClassCastException.
            ShareDayMealsContent centralComponent = (ShareDayMealsContent) generatedComponent();
            LoginEmailFragment loginFragment = (LoginEmailFragment) this;
            AppComponent appComponent = ((FragmentComponent) centralComponent).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(loginFragment, appComponent.draletoAnalyticsManager());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(loginFragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
            // helper is set directly from the backup preferences provider, after the two
            // BaseFragment_MembersInjector calls.
            loginFragment.helper = (BackupPreferences) appComponent.backupPreferencesProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is built around the inflater on every call, and the clone inflates views
        // with it.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
