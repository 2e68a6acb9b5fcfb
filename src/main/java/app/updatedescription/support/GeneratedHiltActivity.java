/*
 * Hilt base for UpdateDescriptionActivity. The constructor registers an injector that runs when a
 * context becomes available. componentManager lazily builds one hj.b_2 for each activity. onCreate
 * and onDestroy set and clear creation extras on the holder that this manager returns. The default
 * ViewModel factory is passed through gj.c_2.a together with the superclass factory.
 */
package app.updatedescription.support;

import app.actions.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionActivity;

import hj.k_2;

public abstract class GeneratedHiltActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile hj.b_2 componentManagerCache;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public GeneratedHiltActivity() {
    // The cast means only an UpdateDescriptionActivity can construct this class; any other
    // subclass throws ClassCastException.
    addOnContextAvailableListener(new ActivityInjector((UpdateDescriptionActivity) this, 24));
  }

  public final hj.b_2 componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new hj.b_2(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gj.c_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public k_2 viewModelHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Object app = getApplication();
    // Skipped when the application does not implement dagger.hilt.internal.GeneratedComponentManager, which leaves viewModelHolder null.
    if (app instanceof dagger.hilt.internal.GeneratedComponentManager) {
      hj.b_2 manager = componentManager();
      viewModelHolder = manager.b();
      // The extras are assigned only when viewModelHolder.a() returns true.
      if (viewModelHolder.a()) {
        viewModelHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      // Clearing here stops the holder from keeping the extras after the activity is destroyed;
      // the null check covers the case where onCreate skipped setup.
      viewModelHolder.a = null;
    }
  }
}
