/*
 * Attaching creates one context wrapper over the host context and then injects BaseFragment's
 * members. Later context and inflater lookups all go through that wrapper. The component, the
 * wrapper and the injected flag are state shared by both attach overloads.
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
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

/**
 * Hilt-style base of MealPlanBuilderDayFragment (a day page of the meal plan builder): the same
 * attach and injection steps as the other fragment bases, injecting BaseFragment's members.
 */
public abstract class AlertClickListener extends BaseFragment {

    /**
     * Both onAttach overloads can run for one attach, and this flag keeps the injection to a
     * single pass.
     */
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
        // A fragment may be attached again only to the activity its wrapper was built for;
        // anything else fails this check.
        HiltChecks.checkState(
                this.componentManager == null
                        || ComponentManager.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        this.inject();
    }

    public HiltContextWrapper componentManager;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built once from the first attach's context and reused afterwards.
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = HiltChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    // When set, getContext() keeps returning the wrapper even after the host context is gone.
    public boolean contextReady;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views the wrapper as their context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // This returns null only when the host context is gone and the flag is unset; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureComponentManager();
            return this.componentManager;
        }

    }

    @Override
    public final void inject() {

        if (injected) return;
        injected = true;
        // The generated component is cast to both ComponentMarker and FragmentComponent, so it
        // must implement both.
        ComponentMarker entry = (ComponentMarker) generatedComponent();


        final Object unsafeCasted = this;
        // Throws ClassCastException for any subclass other than MealPlanBuilderDayFragment.
        MealPlanBuilderDayFragment fragment = (MealPlanBuilderDayFragment) unsafeCasted;

        AppComponent appComponentImp = ((FragmentComponent) entry).appComponent;

        BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponentImp.createUserRepositoryImpl());

        // The provider's value is cast to FitiaUtils before it is injected.
        FitiaUtils draletoUtils = (FitiaUtils) appComponentImp.providesDataStoreProvider.get();
        BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, draletoUtils);
    }


}
