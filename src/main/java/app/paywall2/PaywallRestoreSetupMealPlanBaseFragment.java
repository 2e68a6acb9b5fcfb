/*
 * Attach-time wiring for PaywallRestoreSetupMealPlanFragment. On the first attach it builds one
 * hj.o_2 from the base context, records componentContextReady with it, and serves it from
 * getContext(). It then injects the analytics manager and utils found on the AppComponent behind
 * generatedComponent(). A flag makes inject() act once per instance though both onAttach overloads
 * call it.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallRestoreSetupMealPlanFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class PaywallRestoreSetupMealPlanBaseFragment extends BaseFragment {
  public hj.o_2 componentManager;

  public boolean componentContextReady;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Kept from before initComponentManager, so the condition tests the object from an earlier
    // attach against this activity.
    hj.o_2 wrapper = componentManager;
    y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void initComponentManager() {
    if (this.componentManager == null) {
      // Base context from the superclass; using the override instead would loop back into this
      // method.
      Context context = super.getContext();
      this.componentManager = new hj.o_2(context, this );
      this.componentContextReady = y7.c_2.F(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // Only before any wrapper exists and with no base context does this return null.
    if (super.getContext() == null && !this.componentContextReady) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set first, so an exception from the casts or lookups is not retried on later attaches.
      injected = true;

      // PaywallRestoreSetupComponent declares nothing, so appComponent is reached only through the
      // FragmentComponent cast below; both casts must succeed on the same object.
      PaywallRestoreSetupComponent component = (PaywallRestoreSetupComponent) generatedComponent();
      PaywallRestoreSetupMealPlanFragment fragment = (PaywallRestoreSetupMealPlanFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
      BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Made anew from the inflater on every call, apart from componentManager.
    hj.o_2 context = new hj.o_2(inflater, this);
    return inflater.cloneInContext(context);
  }
}
