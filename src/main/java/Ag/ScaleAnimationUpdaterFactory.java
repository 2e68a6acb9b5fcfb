package Ag;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ViewModelFactories;
import checks.StringResources;
import generated.ComponentInjectable;
import managers.ComponentManager;
import managers.HiltContextWrapper;

/**
 * Hilt-style base of AtomLoadingFragment (the quick record's loading screen): the fragment's
 * component is built lazily, views inflated in it get a context wrapper that leads to that
 * component, and its view models come from the Hilt view model factory. The fragment has no
 * injected fields of its own.
 */
public abstract class ScaleAnimationUpdaterFactory extends Fragment implements ComponentInjectable {
  public HiltContextWrapper componentContext;

  public boolean contextInjected;
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public void onAttach(Context context) {
    // super must run before initContext, which reads super.getContext().
    super.onAttach(context);
    initContext();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapper = componentContext;
    StringResources.check(
        wrapper == null || ComponentManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked first check is only correct because componentManager is volatile.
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
  public Context getContext() {
    // Null while detached, unless the stored context was injectable.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
  }

  /** Only the first base context is wrapped; contextInjected is computed from that same context. */
  public final void initContext() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      contextInjected = StringResources.isInjectable(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }
}
