package keys;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The view model classes that the Hilt view model factory builds, by binary class name. A class
 * that is not listed goes to the default factory instead. It is Hilt's key set (a map from class
 * to TRUE) as Dagger's LazyClassKeyMap keeps it: by name, so its classes are looked up, not listed.
 */
public abstract class ChartEntry extends AbstractMap<Class<?>, Boolean> {
    public final Map<?, ?> keys;

    protected ChartEntry(Map<?, ?> keys) {
        this.keys = keys;
    }

    /**
     * Accepts a Class (looked up by its name) or a class name.
     */
    public final boolean containsKey(Object key) {
        if (key instanceof Class) {
            return this.keys.containsKey(((Class<?>) key).getName());
        }
        return this.keys.containsKey(key);
    }

    @Override
    public final Set<Map.Entry<Class<?>, Boolean>> entrySet() {
        throw new UnsupportedOperationException("The view model keys are class names: look a class up with containsKey.");
    }
}
