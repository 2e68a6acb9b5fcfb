/*
 * Base for the coach fragment that wraps its context in an hj.o_2 holder and injects the
 * fragment's dependencies once from the application component. Both onAttach overloads build the
 * holder before injecting. getContext and onGetLayoutInflater then hand out the wrapped context
 * instead of the raw one.
 */
package app.coach;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.AppComponent;

import app.di.FragmentComponent;

import utils.FitiaUtils;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository;
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment;

public abstract class BaseCoachFragment extends BaseFragment {

    public hj.o_2 hiltContextHolder;
    public boolean contextReady;
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextHolder();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hj.o_2 hiltContextWrapper = this.hiltContextHolder;
        // Accepts only a first attach, or a re-attach to the same activity that the existing
        // holder wraps; the condition and its message go to y7.c_2.w.
        y7.c_2.w(hiltContextWrapper == null || hj.j_2.b(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextHolder();
        inject();
    }

    public final void ensureContextHolder() {
        // Built only once; later calls keep the first holder even if the superclass context
        // changes.
        if (this.hiltContextHolder == null) {
            Context super_ = super.getContext();
            this.hiltContextHolder = new hj.o_2(super_, this);
            // Recorded together with the holder and read by getContext when the superclass context
            // is null.
            this.contextReady = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no superclass context and contextReady is false;
        // otherwise it returns the holder, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextHolder();
        return this.hiltContextHolder;
    }

    @Override
    public final void inject() {
        if (!this.injectedFlag) {
            // The flag is set before the casts, so a second attach never injects twice, and a
            // failure part way through is not retried.
            this.injectedFlag = true;
            PlanComposeContentWithArgs injector = (PlanComposeContentWithArgs) generatedComponent();
            // Assumes the subclass is DraletoCoachFragment; any other subclass throws
            // ClassCastException.
            DraletoCoachFragment fragment = (DraletoCoachFragment) this;
            // generatedComponent must be both a PlanComposeContentWithArgs and a
            // FragmentComponent, or these casts throw ClassCastException.
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
            fragment.draletoCoachSharedDataRepository = (DraletoCoachSharedDataRepository) appComponent.service.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get an inflater whose context is a new hj.o_2 built from the superclass
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new hj.o_2(onGetLayoutInflater, this));
    }
}
