/*
 * Attach-time setup for PaywallLosingBenefitsFragment. On attach it lazily creates a single hj.o_2
 * from the base context, stores componentContextReady with it, and serves it from getContext(). It
 * then injects the analytics manager and utils from the AppComponent behind generatedComponent().
 * A boolean guard keeps the injection to one pass per instance.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PaywallLosingBenefitsFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class PaywallLosingBenefitsBaseFragment extends BaseFragment {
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
    // Taken before initComponentManager runs, so the check sees the object from any previous
    // attach, or null on the first.
    hj.o_2 wrapper = componentManager;
    y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void initComponentManager() {
    if (this.componentManager == null) {
      // super.getContext() is required here; the overridden getContext() would call back into this
      // method.
      Context context = super.getContext();
      this.componentManager = new hj.o_2(context, this );
      this.componentContextReady = y7.c_2.F(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before the first attach, because the base context is null and the flag starts
    // false.
    if (super.getContext() == null && !this.componentContextReady) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set ahead of the casts and lookups, so a failure in them is never retried by this method.
      injected = true;

      // generatedComponent() must return an object that is both a ClearMealSuspend and a
      // FragmentComponent, and this must be a PaywallLosingBenefitsFragment; otherwise a cast
      // throws ClassCastException.
      ClearMealSuspend component = (ClearMealSuspend) generatedComponent();
      PaywallLosingBenefitsFragment fragment = (PaywallLosingBenefitsFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
      BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Built fresh on every call from the inflater, not reused from componentManager.
    hj.o_2 context = new hj.o_2(inflater, this);
    return inflater.cloneInContext(context);
  }
}
