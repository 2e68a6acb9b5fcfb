/*
 * Base bottom sheet for SecondaryBottomSheetFragment: inject casts the instance to that class and
 * fills its base-sheet members from the app component. The attach hooks first make sure the hj.o_2
 * context wrapper exists, then inject; a flag stops repeat injection and a lock guards the lazily
 * made component manager. Contexts and layout inflaters handed out by this sheet are hj.o_2
 * wrappers rather than the host's own.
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
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogBottomSheetFragment extends BaseBottomSheet implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once from the first host context; ensureContext never replaces it, which is why
     * onAttach(Activity) compares its activity with the one now attaching.
     */
    public hj.o_2 contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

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

    /**
     * Returns null only when there is no host context and contextReady is false; for example, with
     * no host context but contextReady true, the old wrapper is still returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    /**
     * Hilt's fragment factory wraps the default factory, so ViewModel requests from this sheet go
     * through Hilt's factory first.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Takes appComponent from the generated component and passes the FitiaUtils from dataStore, a
     * user repository, the AppPreferences and the BottomSheetStateManager from syncClient to the
     * base sheet's injector.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
        SecondaryBottomSheetFragment secondaryBottomSheetFragment = (SecondaryBottomSheetFragment) this;
        AppComponent appComponent = ((FragmentComponent) fragmentComponent).appComponent;
        BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(secondaryBottomSheetFragment, (FitiaUtils) appComponent.dataStore.get());
        BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(secondaryBottomSheetFragment, appComponent.createUserRepository());
        BaseBottomSheet_MembersInjector.injectSharedPreferences(secondaryBottomSheetFragment, (AppPreferences) appComponent.sharedPreferences.get());
        BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(secondaryBottomSheetFragment, (BottomSheetStateManager) appComponent.syncClient.get());
    }

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new hj.o_2(super.getContext(), this);
            this.contextReady = y7.c_2.F(super.getContext());
        }
    }

    /**
     * Clones the inflater with an hj.o_2 built around it, so views inflated through the result get
     * that wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new hj.o_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
