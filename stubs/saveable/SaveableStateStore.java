// Compose's SaveableStateHolderImpl as the compiled code builds it (saveable.SaveableStateStore): a
// saveable-state holder over the given map of saved states (key -> registry values). The library keeps
// the class private to its package, so this one builds the real one through its public constructor by
// reflection and hands every call on to it.
package saveable;

import java.lang.reflect.Constructor;
import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveableStateStore implements SaveableStateHolder {
    private final SaveableStateHolder holder;

    public SaveableStateStore(Map savedStates) {
        try {
            Constructor<?> constructor = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
                    .getConstructor(Map.class);
            constructor.setAccessible(true);
            this.holder = (SaveableStateHolder) constructor.newInstance(savedStates);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SaveableStateHolderImpl", e);
        }
    }

    @Override
    public void SaveableStateProvider(Object key, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }

    @Override
    public void removeState(Object key) {
        holder.removeState(key);
    }
}
