/*
 * Sets up PayWallFragment when it is attached. Either onAttach overload lazily builds one hj.o_2
 * from the base context. It then fills the fragment's analytics manager, utils and paywall share
 * data repository from the AppComponent reached through generatedComponent(). componentManager and
 * componentContextReady are written together, once, and getContext() returns that object instead
 * of the base context. The injected flag lets both onAttach overloads call inject() while its body
 * runs once per instance.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment;

import app.billing.PaywallShareDataRepository;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class PayWallBaseFragment extends BaseFragment {

    /**
     * Null until initComponentManager first runs; after that it is never replaced, even across
     * later attaches.
     */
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
        // Read before initComponentManager so the condition compares the object kept from an
        // earlier attach with this activity; on a first attach it is null and the condition holds.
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
            // Built from super.getContext(), not the override below, because the override would
            // route back through this method.
            componentManager =
                    new hj.o_2(super.getContext(), this);
            componentContextReady = y7.c_2.F(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is still false, so callers get null
        // rather than a wrapper around a null context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before any injection step, so if a step below throws, later attaches still skip
            // the whole body.
            injected = true;
            PayWallComponent component = (PayWallComponent) generatedComponent();
            // Any subclass other than PayWallFragment makes this cast throw ClassCastException.
            PayWallFragment fragment = (PayWallFragment) this;
            AppComponent appComponent = ((FragmentComponent) component).appComponent;
            BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
            BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
            fragment.paywallShareDataRepository = (PaywallShareDataRepository) appComponent.paymentService.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new hj.o_2 is built on every call, around the inflater rather than the base context,
        // and views inflated by the clone get it as their context.
        return layoutInflater.cloneInContext(new hj.o_2(layoutInflater, this));
    }


}
