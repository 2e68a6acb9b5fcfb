/*
 * Prepares PaywallReferralCodeFragment when it attaches. One hj.o_2 is made lazily from the base
 * context, kept in componentManager with componentContextReady, and returned by getContext().
 * inject() then supplies the analytics manager and utils from the AppComponent behind
 * generatedComponent(). The injected flag stops repeat onAttach calls from injecting again.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallReferralCodeFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class PaywallReferralCodeBaseFragment extends BaseFragment {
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
    // Saved before initComponentManager so that on a repeat attach the condition checks the
    // earlier object against the new activity.
    hj.o_2 wrapper = componentManager;
    y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void initComponentManager() {
    if (this.componentManager == null) {
      // Uses the base context deliberately; going through the override would recurse into this
      // method.
      Context context = super.getContext();
      this.componentManager = new hj.o_2(context, this );
      this.componentContextReady = y7.c_2.F(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and no wrapper built yet, the result is null; once a wrapper exists it
    // is returned even if the base context is gone.
    if (super.getContext() == null && !this.componentContextReady) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Marked done first, so an exception in the steps below means injection is not attempted
      // again.
      injected = true;

      // The returned component must be both a MealPlanBlock2Component and a FragmentComponent, and
      // this must be a PaywallReferralCodeFragment; otherwise a cast throws ClassCastException.
      MealPlanBlock2Component component = (MealPlanBlock2Component) generatedComponent();
      PaywallReferralCodeFragment fragment = (PaywallReferralCodeFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
      BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new hj.o_2 is created on each call from the inflater, separate from componentManager.
    hj.o_2 context = new hj.o_2(inflater, this);
    return inflater.cloneInContext(context);
  }
}
