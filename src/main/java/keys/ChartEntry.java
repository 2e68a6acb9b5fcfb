package keys;

import java.util.Map;

/**
 * The view model classes that the Hilt view model factory builds, by binary class name. A class
 * that is not listed goes to the default factory instead.
 */
public abstract class ChartEntry {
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
}
