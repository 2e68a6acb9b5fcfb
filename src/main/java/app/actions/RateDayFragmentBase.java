/*
 * Sets up dependencies for RateDayFragment. Either onAttach overload builds the component manager
 * once and then injects. getContext and onGetLayoutInflater hand out contexts built around this
 * fragment. The componentManager, contextWrapped and injected fields persist across these calls,
 * so a repeat attach creates no new manager and injects nothing twice.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.RateDayFragment;
import hj.j_2;
import hj.o_2;
import y7.c_2;

public abstract class RateDayFragmentBase
extends BaseFragment {
    public o_2 componentManager;
    public boolean contextWrapped;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        o_2 wrapper = this.componentManager;
        // Passes on a first attach, when there is no manager yet, or when j_2.b of the existing
        // manager is this same activity; the message covers a fragment re-attached to a different
        // activity.
        c_2.w(wrapper == null || j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new o_2(super.getContext(), this);
            this.contextWrapped = c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextWrapped is false; otherwise
        // the manager is created if needed and returned as the Context.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new o_2(inflater, this));
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this, and the flag keeps the two setters from running more
        // than once per instance.
        if (!this.injected) {
            this.injected = true;
            // Any subclass other than RateDayFragment makes this cast throw ClassCastException.
            RateDayFragment rateDayFragment = (RateDayFragment)this;
            AppComponent appComponent = ((FragmentComponent)((CoachBottomSheet)this.generatedComponent())).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(rateDayFragment, appComponent.createUserRepository());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(rateDayFragment, (FitiaUtils)appComponent.dataStore.get());
        }
    }
}
