/*
 * Base bottom sheet for TemplateBottomSheetFragment: on attach it ensures the hj.o_2 context
 * wrapper exists and then injects once, filling the four base-sheet members plus the template's
 * sheetHelper from the app component. The generated component is cast to SheetComponent and then
 * read as a FragmentComponent for its appComponent; the component manager behind it is made lazily
 * under componentLock. Contexts and inflaters given out are hj.o_2 wrappers.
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

public abstract class HiltPlanBottomSheetFragment extends BaseBottomSheet implements dagger.hilt.internal.GeneratedComponentManager {
    public hj.o_2 contextWrapper;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both overloads run the same ensureContext and inject steps; the injected flag makes the
     * second of them a no-op for injection.
     */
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
     * With no host context this answers null unless contextReady was set when the wrapper was
     * made; in that case the stored wrapper comes back.
     */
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

    /**
     * Runs once per instance; the cast to TemplateBottomSheetFragment fails for any other
     * subclass.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        SheetComponent sheetComponent = (SheetComponent) generatedComponent();
        TemplateBottomSheetFragment templateBottomSheetFragment = (TemplateBottomSheetFragment) this;
        AppComponent appComponent = ((FragmentComponent) sheetComponent).appComponent;
        BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(templateBottomSheetFragment, (FitiaUtils) appComponent.dataStore.get());
        BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(templateBottomSheetFragment, appComponent.createUserRepository());
        BaseBottomSheet_MembersInjector.injectSharedPreferences(templateBottomSheetFragment, (AppPreferences) appComponent.sharedPreferences.get());
        BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(templateBottomSheetFragment, (BottomSheetStateManager) appComponent.syncClient.get());
        // sheetHelper gets the result of a second createUserRepository() call, apart from the one
        // given to the analytics injector.
        templateBottomSheetFragment.sheetHelper = appComponent.createUserRepository();
    }

    /**
     * Only the first call does work; the wrapper and contextReady then stay fixed, as nothing here
     * resets them.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new hj.o_2(super.getContext(), this);
            this.contextReady = y7.c_2.F(super.getContext());
        }
    }

    /**
     * The returned inflater is a clone tied to a new hj.o_2 around the base inflater, so inflated
     * views see that wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new hj.o_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
