/*
 * Base for the custom exercise-level fragment that injects its dependencies when attached. Both
 * onAttach overloads create the component manager once from the base context, then call inject,
 * whose flag makes repeat calls no-ops. getContext returns that manager rather than the raw
 * context. The layout inflater is cloned around a wrapper built from it.
 */
package app.exerciselevel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.CustomExerciseLevelFragment;

import hj.o_2;

import utils.FitiaUtils;

import app.di.AppComponent;


public abstract class InjectableCustomExerciseLevelFragment extends BaseFragment {
   public o_2 componentManager;
   public boolean disableGetContext;
   /**
    * Set before the members are injected, so a second onAttach or a direct inject call does
    * nothing.
    */
   public boolean injected = false;

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.inject();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      o_2 wrapper = this.componentManager;
      // Passes on first attach, when no manager exists yet, or when hj.j_2.b of the existing
      // manager is this same activity. The result and the message go to y7.c_2.w.
      boolean checkState = wrapper == null || hj.j_2.b(wrapper) == activity;
      y7.c_2.w(checkState, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.inject();
   }

   /**
    * Runs its body only while the manager is null, so the manager and disableGetContext reflect
    * the context seen at the first attach.
    */
   public final void ensureComponentManager() {
      if (this.componentManager == null) {
         this.componentManager = new o_2(super.getContext(), this);
         this.disableGetContext = y7.c_2.F(super.getContext());
      }
   }

   public final Context getContext() {
      // Before attach, while the base context is null, this returns null unless disableGetContext
      // was set. Otherwise it ensures the manager exists and returns it.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      }
      this.ensureComponentManager();
      return this.componentManager;
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         CustomExerciseLevelFragment customExerciseLevelFragment = (CustomExerciseLevelFragment)this;
         // Requires this to be a CustomExerciseLevelFragment and its generated component to be
         // both a CustomFragmentComponent and an app.di.FragmentComponent. Otherwise a cast throws
         // ClassCastException.
         AppComponent appComponent = ((app.di.FragmentComponent)((CustomFragmentComponent)this.generatedComponent())).appComponent;
         BaseFragment_MembersInjector.injectDraletoAnalyticsManager(customExerciseLevelFragment, appComponent.createUserRepository());
         BaseFragment_MembersInjector.injectDraletoUtilsRefactor(customExerciseLevelFragment, (FitiaUtils)appComponent.dataStore.get());
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new o_2(inflater, this));
   }
}
