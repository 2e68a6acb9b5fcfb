/*
 * Dependency setup waits for the first attach: either onAttach overload builds the context wrapper
 * once, then injects BaseBottomSheet's four members from the application component reached through
 * generatedComponent. The component manager is created lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw ones. ViewModel factories come
 * from the Hilt fragment factory wrapped around the superclass's default.
 */
package app.tallaria;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt-style base of TallariaTranslateBottomSheet (the name the minifier left it under), as Hilt's
 * Gradle plugin would make it: views get a context wrapper that leads to the fragment's component,
 * and BaseBottomSheet's members are injected once, when the sheet first attaches.
 */
public abstract class ChartLayout extends BaseBottomSheet implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once by ensureContext from the superclass context; getContext returns it instead of
     * the raw context.
     */
    public hj.o_2 contextWrapper;
    /**
     * Stays false until ensureContext runs; getContext checks it so it answers null rather than
     * building a wrapper when no host context exists.
     */
    public boolean contextReady;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps the members from being set twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The super call must come first, since ensureContext reads super.getContext() and would
        // otherwise cache a wrapper built from null.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hj.o_2 wrapper = this.contextWrapper;
        // Passes on the first attach, or when the existing wrapper belongs to this same activity.
        y7.c_2.w(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so two threads that both saw null create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component comes back as Object and is cast to FragmentComponent to reach the
        // application component's providers.
        AppComponent appComponent = ((FragmentComponent) generatedComponent()).appComponent;
        BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(this, (FitiaUtils) appComponent.dataStore.get());
        BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(this, appComponent.createUserRepository());
        BaseBottomSheet_MembersInjector.injectSharedPreferences(this, (AppPreferences) appComponent.sharedPreferences.get());
        BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(this, (BottomSheetStateManager) appComponent.syncClient.get());
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new hj.o_2(super.getContext(), this);
            this.contextReady = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the cloned inflater in a new wrapper, unlike getContext, which reuses
        // the cached one.
        return inflater.cloneInContext(new hj.o_2(inflater, this));
    }
}
