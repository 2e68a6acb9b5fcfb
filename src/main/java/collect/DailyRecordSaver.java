package collect;

import java.util.Map;

/**
 * A read-only map from view model class name to the provider that builds it. DEFAULT is the
 * empty map of assisted factories: no view model of the app is built through an assisted factory.
 */
public final class DailyRecordSaver {
    public static final DailyRecordSaver DEFAULT = new DailyRecordSaver(ReadOnlyMap.create(0, new Object[0], null));

    public final Map<?, ?> entries;

    public DailyRecordSaver(Map<?, ?> entries) {
        this.entries = entries;
    }

    /**
     * Looks a key up; a Class is looked up by its binary name.
     */
    public Object get(Object key) {
        if (key instanceof Class) {
            return this.entries.get(((Class<?>) key).getName());
        }
        return this.entries.get(key);
    }
}
