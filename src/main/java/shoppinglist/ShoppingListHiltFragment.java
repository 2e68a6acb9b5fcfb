/*
 * Applies the same context-wrapping and field-injection setup as the other bottom sheet base, but
 * injects into a ShoppingListFragment reached through a ShoppingListFragmentComponent. It also
 * adds three readers of the SHOPPING_LIST_SOURCE argument. Both onAttach overloads call
 * initContext before inject, and inject builds the component manager on demand through
 * generatedComponent. getSource, trackAnalytics and isPlanner read the fragment arguments on every
 * call, so they reflect whatever Bundle is set at that moment.
 */
package shoppinglist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.viewmodel.ViewModelFactories;
import checks.StringResources;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;

public abstract class ShoppingListHiltFragment extends BaseBottomSheet
    implements ComponentInjectable {
  public HiltContextWrapper componentContext;

  public boolean contextInjected;
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();
  /**
   * Flipped before the component is read, so a second attach does no injection even if the first
   * attempt threw partway through.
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
    // Passes only when no wrapper exists yet or the wrapper's activity is the same one being
    // attached now.
    StringResources.check(
        wrapper == null || ComponentManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock: the unlocked read skips the lock once the manager
    // exists, and the second read stops two threads from both creating one.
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
    // Returns null only while the host context is null and contextInjected is false. Otherwise the
    // wrapper is made if needed and returned.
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
      ShoppingListFragmentComponent genericComponent =
          (ShoppingListFragmentComponent) generatedComponent();
      ShoppingListFragment typedFragment = (ShoppingListFragment) this;
      FragmentComponent fragmentComponent = (FragmentComponent) genericComponent;
      AppComponent appComponent = fragmentComponent.appComponent;

      // Inyecta los campos de BaseBottomSheet
      BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(
          typedFragment, (utils.FitiaUtils) appComponent.dataStore.get());
      BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(
          typedFragment, appComponent.createUserRepository());
      BaseBottomSheet_MembersInjector.injectSharedPreferences(
          typedFragment, (app.data.preferences.AppPreferences) appComponent.sharedPreferences.get());
      BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(
          typedFragment, (com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager) appComponent.syncClient.get());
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

  /**
   * Where the shopping list was opened from, as its analytics events name it: the
   * SHOPPING_LIST_SOURCE argument (the plan tab passes it), "unknown" when it was not given.
   */
  public String getSource() {
    Bundle arguments = getArguments();
    // A null Bundle and a key stored with a null value both end up as "unknown".
    String source = arguments != null ? arguments.getString("SHOPPING_LIST_SOURCE") : null;
    return source != null ? source : "unknown";
  }

  /**
   * Whether the screen reports how it was used (the dates picked when it closes): only when it was
   * opened with a source to report it under.
   */
  public boolean trackAnalytics() {
    Bundle arguments = getArguments();
    // Checks the key, not the value: a Bundle mapping SHOPPING_LIST_SOURCE to null gives true here
    // while getSource returns "unknown".
    return arguments != null && arguments.containsKey("SHOPPING_LIST_SOURCE");
  }

  /**
   * Whether the list was opened from the planner's calendar ("planner" source): its range is then
   * the days picked there instead of the stored one.
   */
  public boolean isPlanner() {
    // Exact, case-sensitive match, so "Planner" or "unknown" give false.
    return "planner".equals(getSource());
  }
}
