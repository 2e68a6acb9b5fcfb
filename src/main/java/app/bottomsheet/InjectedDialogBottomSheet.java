/*
 * Performs the same attach-time wiring as InjectedBottomSheet: the wrapper first, then a one-time
 * injection of four app-component values, with a lazily created ComponentManager behind
 * generatedComponent(). It differs in inject(), which casts the component to DialogSheetInjector
 * and this to UploadProductSheet before calling BaseBottomSheet_MembersInjector.
 */
package app.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.StringResources;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import utils.FitiaUtils;

/**
 * Same wiring as InjectedBottomSheet, but inject() casts this to UploadProductSheet, so other runtime
 * subclasses fail with ClassCastException.
 */
public abstract class InjectedDialogBottomSheet extends BaseBottomSheet implements ComponentInjectable {
   public final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject(), and this flag keeps injection to one run per instance.
    */
   public boolean injected = false;
   public volatile ComponentManager component;
   public HiltContextWrapper componentContext;
   /**
    * Computed once from the host context in initContextWrapper; getContext() reads it to decide
    * whether to return the wrapper when the host context is null.
    */
   public boolean contextReady;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      HiltContextWrapper wrapper = this.componentContext;
      // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
      // the same instance as the new one.
      StringResources.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               // Created at most once; the null check inside the lock stops a racing thread from
               // replacing an existing manager.
               this.component = new ComponentManager(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: with no host context and contextReady false this returns null; with contextReady
      // true it returns the existing wrapper.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      }
      this.initContextWrapper();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         // The DialogSheetInjector cast is only a step toward FragmentComponent.appComponent; a
         // component of another type fails here with ClassCastException.
         DialogSheetInjector injector = (DialogSheetInjector)this.generatedComponent();
         UploadProductSheet sheet = (UploadProductSheet)this;
         AppComponent appComponent = ((FragmentComponent)injector).appComponent;
         BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils)appComponent.dataStore.get());
         BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.createUserRepository());
         BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences)appComponent.sharedPreferences.get());
         BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager)appComponent.syncClient.get());
      }

   }

   public final void initContextWrapper() {
      if (this.componentContext == null) {
         Context superContext = super.getContext();
         this.componentContext = new HiltContextWrapper(superContext, this);
         // Uses the host context as it is at this first call; the value is not recomputed, since
         // the wrapper is never rebuilt.
         this.contextReady = StringResources.isContextRetained(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
      return original.cloneInContext(new HiltContextWrapper(original, this));
   }
}
