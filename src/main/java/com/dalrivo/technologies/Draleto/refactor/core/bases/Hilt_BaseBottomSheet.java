package com.dalrivo.technologies.Draleto.refactor.core.bases;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_GeneratedInjector;

import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import generated.ComponentInjectable;

/**
 * Hilt-style base shared by the sheets' named bases: the sheet's component comes from its host
 * activity's component; views inflated in it get a context wrapper that leads there, view models
 * asked for with viewModels() get their dependencies from it, and BaseBottomSheet's members are
 * injected once, when the sheet first attaches.
 */
public abstract class Hilt_BaseBottomSheet extends BaseBottomSheet implements ComponentInjectable {
    public hj.o_2 componentContext;
    public boolean contextWrapped;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or when the existing wrapper belongs to this same activity.
        hj.o_2 wrapper = this.componentContext;
        y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on a volatile field, so only one manager is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** Built once; later attaches keep the first wrapper. */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new hj.o_2(super.getContext(), this);
            this.contextWrapped = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only before attach, while no wrapped context was recorded.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new hj.o_2(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    /** A sheet with members of its own (MealPlanFragment's base) adds them after these. */
    public void inject() {
        // Both onAttach overloads call this; the flag keeps injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((BaseBottomSheet_GeneratedInjector) generatedComponent()).injectBaseBottomSheet(this);
        }
    }
}
