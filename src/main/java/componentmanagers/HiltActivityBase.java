package componentmanagers;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.actions.ActivityInjector;
import app.viewmodel.ViewModelFactories;
import generated.ComponentInjectable;
import support.ScreenOwner;

/**
 * What Hilt generates as the base of an entry-point activity whose members ActivityInjector
 * injects: the injector is registered before the activity has a context, the component is built
 * once through ActivityComponents, view models come from the app's factory, and the creation
 * extras are handed to the retained holder in onCreate.
 */
public abstract class HiltActivityBase extends ScreenOwner implements ComponentInjectable {
    public volatile ActivityComponents componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ExtrasHolder extrasHolder;

    /** injectorIndex is the ActivityInjector case of the concrete activity. */
    protected HiltActivityBase(int injectorIndex) {
        addOnContextAvailableListener(new ActivityInjector(this, injectorIndex));
    }

    public final ActivityComponents componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentInjectable) {
            extrasHolder = componentManager().extrasHolder();
            if (extrasHolder.needsExtras()) {
                extrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }
    }
}
