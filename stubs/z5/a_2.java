// Stand-in for androidx.savedstate.Recreator under the name the minifier left (z5.a_2): the
// lifecycle observer a saved-state owner registers so that the classes registered with
// SavedStateRegistry.runOnNextRecreation are re-created after the owner is. Recreator is internal
// to the library (public in its bytecode), so this hands each event on to one.
package z5;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;

public final class a_2 implements LifecycleEventObserver {
    private final Recreator recreator;

    public a_2(@NonNull SavedStateRegistryOwner owner) {
        this.recreator = new Recreator(owner);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        recreator.onStateChanged(source, event);
    }
}
