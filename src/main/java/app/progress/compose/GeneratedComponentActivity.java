/*
 * Base activity that wires itself into a component holder. Construction registers an injector to
 * run once a context is available, and the holder is built lazily on first use and shared by later
 * calls. onCreate hands the holder the default ViewModel creation extras when it asks for them,
 * and onDestroy drops those extras again.
 */
package app.progress.compose;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.actions.ActivityInjector;

import app.viewmodel.ViewModelFactories;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoCompareShareActivity;

import generated.ComponentInjectable;

import componentmanagers.ActivityComponents;
import componentmanagers.ExtrasHolder;

import support.ScreenOwner;

public abstract class GeneratedComponentActivity extends ScreenOwner implements ComponentInjectable {
  public volatile ActivityComponents componentCache;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public ExtrasHolder contextHolder;

  public GeneratedComponentActivity() {
    // The cast requires every instance to be a PhotoCompareShareActivity; any other subclass
    // throws ClassCastException here.
    addOnContextAvailableListener(new ActivityInjector((PhotoCompareShareActivity) this, 8));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponents componentManager() {
    // Double-checked locking: the unsynchronized check skips the lock once the holder is built,
    // and the volatile field makes the finished holder visible to other threads.
    if (componentCache == null) {
      synchronized (componentLock) {
        if (componentCache == null) {
          componentCache = new ActivityComponents(this);
        }
      }
    }
    return componentCache;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not ComponentInjectable, contextHolder stays null, which is why
    // onDestroy checks it.
    if (getApplication() instanceof ComponentInjectable) {
      ExtrasHolder holder = componentManager().extrasHolder();
      contextHolder = holder;
      if (holder.needsExtras()) {
        contextHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    // Clear the extras kept by the holder.
    if (contextHolder != null) {
      contextHolder.extras = null;
    }
  }
}
