/*
 * Wires SubscriptionExpiredAndCancelFragment when it is attached. The first onAttach creates a
 * single hj.o_2 from the base context and records componentContextReady with it. From then on
 * getContext() returns that object. The analytics manager and utils are then injected from the
 * AppComponent behind generatedComponent(). The injected flag guards that injection so it runs
 * once per instance.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class SubscriptionExpiredAndCancelBaseFragment extends BaseFragment {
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
    // Read before initComponentManager replaces a null field, so a repeat attach tests the earlier
    // object against the new activity.
    hj.o_2 wrapper = componentManager;
    y7.c_2.w(wrapper == null || hj.j_2.b(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.inject();
  }

  public final void initComponentManager() {
    if (this.componentManager == null) {
      // The superclass context is required; the overridden getContext() calls back into this
      // method.
      Context context = super.getContext();
      this.componentManager = new hj.o_2(context, this );
      this.componentContextReady = y7.c_2.F(super.getContext()) ;
    }
  }

  @Override
  public final Context getContext() {
    // Null comes back only while the base context is null and no wrapper was ever created.
    if (super.getContext() == null && !this.componentContextReady) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the work below, so an exception part-way through is not retried on later
      // attaches.
      injected = true;

      // The casts throw ClassCastException unless the component is both a
      // SubscriptionExpiredAndCancelComponent and a FragmentComponent, and this is a
      // SubscriptionExpiredAndCancelFragment.
      SubscriptionExpiredAndCancelComponent component = (SubscriptionExpiredAndCancelComponent) generatedComponent();
      SubscriptionExpiredAndCancelFragment fragment = (SubscriptionExpiredAndCancelFragment) this;
      AppComponent appComponent = ((FragmentComponent) component).appComponent;
      BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.createUserRepository());
      BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.dataStore.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Built fresh from the inflater on each call instead of reusing componentManager.
    hj.o_2 context = new hj.o_2(inflater, this);
    return inflater.cloneInContext(context);
  }
}
