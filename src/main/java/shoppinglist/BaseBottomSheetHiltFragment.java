/*
 * Sets up a bottom sheet fragment's dependencies. On attach it wraps the host context, then fills
 * the BaseBottomSheet fields from an app-level component reached through a lazily built
 * ComponentManager. Both onAttach overloads run initContext before inject, and inject reads
 * generatedComponent, so the manager is created at the latest on first injection. The wrapper, the
 * manager and the injected flag are per-instance state that is set once and reused afterwards.
 * getContext and onGetLayoutInflater hand out wrapper contexts instead of the raw host context.
 */
package shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import app.data.preferences.AppPreferences;
import utils.FitiaUtils;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.StringResources;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;

public abstract class BaseBottomSheetHiltFragment extends BaseBottomSheet
    implements ComponentInjectable {
  /**
   * Created once by initContext from the host context and then kept. The onAttach(Activity) check
   * compares its activity with the newly attached one.
   */
  public HiltContextWrapper componentContext;

  /**
   * Set from the host context when the wrapper is made. It lets getContext keep returning the
   * wrapper after the host context has become null.
   */
  public boolean contextInjected;
  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Guards inject, so the fields are filled only once even though both attach overloads call it.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapper = componentContext;
    StringResources.check(
        wrapper == null || ComponentManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      InjectableBottomSheetComponent genericComponent =
          (InjectableBottomSheetComponent) generatedComponent();
      // Precondition: the runtime object must be a ShoppingListCalendarFragment and the component
      // a FragmentComponent, or these casts throw ClassCastException.
      ShoppingListCalendarFragment typedFragment = (ShoppingListCalendarFragment) this;
      FragmentComponent fragmentComponent = (FragmentComponent) genericComponent;
      AppComponent appComponent = fragmentComponent.appComponent;

      // Inyecta los campos de BaseBottomSheet
      BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(
          typedFragment, (FitiaUtils) appComponent.dataStore.get());
      BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(
          typedFragment, appComponent.createUserRepository());
      BaseBottomSheet_MembersInjector.injectSharedPreferences(
          typedFragment, (AppPreferences) appComponent.sharedPreferences.get());
      BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(
          typedFragment, (BottomSheetStateManager) appComponent.syncClient.get());
    }
  }

  public final void initContext() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      contextInjected = StringResources.isInjectable(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }
}
