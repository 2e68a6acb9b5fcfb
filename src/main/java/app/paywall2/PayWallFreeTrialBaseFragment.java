/*
 * Prepares PayWallFreeTrialFragment when it is attached. The first onAttach builds one hj.o_2 from
 * the base context and records componentContextReady beside it. It then injects the analytics
 * manager and utils taken from the AppComponent behind generatedComponent(). getContext() returns
 * that stored object once it exists, and the injected flag keeps repeated attach calls from
 * injecting twice.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class PayWallFreeTrialBaseFragment extends BaseFragment {

    public hj.o_2 componentManager;
    public boolean injected = false;
    public boolean componentContextReady;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initComponentManager, so a second attach compares the earlier object
        // against the new activity instead of one made from it.
        hj.o_2 contextWrapper = componentManager;
        y7.c_2.w(
                contextWrapper == null || hj.j_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // Reads super.getContext() directly; calling the overridden getContext() here would
            // re-enter this method.
            componentManager =
                    new hj.o_2(super.getContext(), this);
            componentContextReady = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only while no base context exists and no wrapper was ever built; after
        // detach the stored wrapper is still returned.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Flipped first, so an exception from the lookups below is not retried on a later
            // attach.
            injected = true;
            PayWallFreeTrialComponent component = (PayWallFreeTrialComponent) generatedComponent();
            // Cast fails for any subclass other than PayWallFreeTrialFragment.
            PayWallFreeTrialFragment fragment = (PayWallFreeTrialFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater itself in a new hj.o_2, so these views get a context
        // separate from componentManager.
        return layoutInflater.cloneInContext(new hj.o_2(layoutInflater, this));
    }


}
