/*
 * Base fragment that wraps its host context on attach and injects two dependencies from the
 * application component, at most once per instance. Both onAttach overloads build the wrapper
 * first and then inject, and getContext and onGetLayoutInflater hand out the wrapper instead of
 * the raw host context. inject is written for the concrete
 * MealPlanBuilderSelectedRangeDaysFragment.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponent;
import checks.HiltChecks;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

public abstract class InjectedFragmentBase extends BaseFragment {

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
        // Fails the state check when a wrapper already exists for a different activity, so the
        // fragment is not reattached to a new host while keeping an old wrapper.
        HiltChecks.checkState(
                this.componentManager == null
                        || ComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        this.inject();
    }

    public HiltContextWrapper componentManager;

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and reads contextReady; both stay fixed
        // afterwards.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = HiltChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    // When set, getContext() keeps returning the wrapper even after the host context is gone.
    public boolean contextReady;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only when the host context is gone and contextReady is false; in every other case
        // the wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }

    }

    @Override
    public final void inject(){


        // The injected flag makes any later onAttach call skip injection.
        if (injected) return;
        injected = true;
        FragmentComponentEntry entry = (FragmentComponentEntry) generatedComponent();


        final Object unsafeCasted = this;
        // The cast means inject works only when this instance is a
        // MealPlanBuilderSelectedRangeDaysFragment.
        MealPlanBuilderSelectedRangeDaysFragment fragment = (MealPlanBuilderSelectedRangeDaysFragment) unsafeCasted;

        AppComponent appComponentImp = ((FragmentComponent) entry).appComponent;

        BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment,
                appComponentImp.createUserRepositoryImpl());
        BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment,
                (FitiaUtils) appComponentImp.providesDataStoreProvider.get());
    }

}
