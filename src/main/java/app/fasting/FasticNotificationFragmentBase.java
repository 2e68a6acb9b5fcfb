/*
 * Gives FasticNotificationFragment a wrapping context and its injected dependencies when it
 * attaches. Each onAttach overload first runs initComponentContext, which creates componentManager
 * only while it is null, then inject, which injected limits to one run. inject takes the
 * AppComponent behind the fragment's component and sets the analytics manager, FitiaUtils and
 * permissionsManager. getContext returns the wrapper rather than the host context, and
 * onGetLayoutInflater clones the inflater into a new wrapper of its own.
 */
package app.fasting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticNotificationFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;
import app.helpers.PermissionsManager;

public abstract class FasticNotificationFragmentBase extends BaseFragment {
   public hj.o_2 componentManager;
   public boolean hasContext;
   /**
    * Becomes true before any dependency is set, so repeated attaches skip injection and a throw
    * midway is not retried.
    */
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
      hj.o_2 contextWrapper = componentManager;
      // On the first attach componentManager is null, so this holds; on later ones it depends on
      // hj.j_2.b of the kept wrapper being the new activity.
      y7.c_2.w(
          contextWrapper == null || hj.j_2.b(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initComponentContext();
      inject();
   }

   public final void initComponentContext() {
      if (componentManager == null) {
         Context context = super.getContext();
         componentManager = new hj.o_2(context, this);
         // Computed once alongside the wrapper; getContext uses it to keep returning the wrapper
         // after the host context is gone.
         hasContext = y7.c_2.F(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before the first attach both checks fail, so null is returned; after attach the wrapper is
      // returned.
      if (super.getContext() == null && !hasContext) {
         return null;
      }
      initComponentContext();
      return componentManager;
   }

   @Override
   public final void inject() {
      if (!injected) {
         injected = true;
         // Requires this to be a FasticNotificationFragment and the component a
         // FragmentComponent, or a ClassCastException follows.
         FasticNotificationFragment_GeneratedInjector injector = (FasticNotificationFragment_GeneratedInjector) generatedComponent();
         FasticNotificationFragment fragment = (FasticNotificationFragment) this;
         AppComponent appComponent = ((FragmentComponent) injector).appComponent;
         BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, appComponent.draletoAnalyticsManager());
         BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) appComponent.draletoUtilsProvider.get());
         // permissionsManager is written straight to the fragment's field; the provider's value
         // must be a PermissionsManager or the cast fails.
         fragment.permissionsManager = (PermissionsManager) appComponent.permissionsManagerProvider.get();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
      return original.cloneInContext(new hj.o_2(original, this));
   }
}
