/*
 * Base bottom sheet that fills its members from the app component when it attaches. Each onAttach
 * overload builds the hj.o_2 context wrapper once and then calls inject, which the injected flag
 * limits to one pass; generatedComponent creates its component manager lazily under componentLock.
 * getContext and onGetLayoutInflater hand out hj.o_2 wrappers rather than the plain host context.
 * inject casts the instance to ComposeFragment, so any other subclass fails with
 * ClassCastException on attach.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.dialogs2.ComposeFragment;
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBottomSheetFragment extends BaseBottomSheet implements dagger.hilt.internal.GeneratedComponentManager {
    public hj.o_2 contextWrapper;
    /**
     * Result of y7.c_2.F on the host context when the wrapper was made; it lets getContext keep
     * returning the wrapper after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so a thread that reads it as non-null outside the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set at the top of inject, so members are filled at most once per instance even when both
     * onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * z turns false only when a wrapper already exists and its activity is not the one now
     * attaching; z and the message then go to y7.c_2.w before the existing wrapper is kept.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hj.o_2 contextWrapper = this.contextWrapper;
        boolean z = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        y7.c_2.w(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * The outer null test skips the lock once the manager exists; the inner one stops two threads
     * that both saw null from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        ComposeFragmentComponent composeFragmentComponent = (ComposeFragmentComponent) generatedComponent();
        ComposeFragment composeFragment = (ComposeFragment) this;
        AppComponent appComponent = ((FragmentComponent) composeFragmentComponent).appComponent;
        BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(composeFragment, (FitiaUtils) appComponent.dataStore.get());
        BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(composeFragment, appComponent.createUserRepository());
        BaseBottomSheet_MembersInjector.injectSharedPreferences(composeFragment, (AppPreferences) appComponent.sharedPreferences.get());
        BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(composeFragment, (BottomSheetStateManager) appComponent.syncClient.get());
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new hj.o_2(super.getContext(), this);
            this.contextReady = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new hj.o_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
