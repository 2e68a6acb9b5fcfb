/*
 * Base for the coach activity that builds its injection component manager lazily and gives the
 * activity's ViewModel machinery an adjusted factory and creation extras. The component manager is
 * created once under a lock and reused by generatedComponent and onCreate. onCreate stores
 * creation extras into the holder it gets from the manager, and onDestroy clears them.
 */
package app.coach;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.actions.ActivityInjector;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public abstract class BaseCoachActivity extends support.ScreenOwner implements generated.ComponentInjectable {

    public hj.k_2 hiltComponentHolder;
    public volatile hj.b_2 componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseCoachActivity() {
        // The cast requires the concrete instance to be a DraletoCoachActivity; constructing any
        // other subclass throws ClassCastException.
        addOnContextAvailableListener(new ActivityInjector((DraletoCoachActivity) this, 19));
    }

    public final hj.b_2 componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from creating two
        // managers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new hj.b_2(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity and the superclass's factory to gj.c_2.a and returns what it gives,
        // so callers never receive the plain superclass factory directly.
        return gj.c_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only when the application implements dagger.hilt.internal.GeneratedComponentManager; otherwise hiltComponentHolder stays
        // null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            hj.k_2 hiltComponentHolderWrap = componentManager().b();
            this.hiltComponentHolder = hiltComponentHolderWrap;
            if (hiltComponentHolderWrap.a()) {
                // Set only when hiltComponentHolderWrap.a() reports true; otherwise field a keeps
                // its prior value.
                this.hiltComponentHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hj.k_2 hiltComponentHolderWrap = this.hiltComponentHolder;
        if (hiltComponentHolderWrap != null) {
            // Clearing field a drops the reference to this activity's creation extras; the null
            // check covers the case where onCreate never set the holder.
            hiltComponentHolderWrap.a = null;
        }
    }
}
