package entry;

import generated.ComponentInjectable;

/**
 * Reaches an entry point of a component. The holder is either the component itself or an object
 * that owns one (an activity, a fragment, the application); the component must implement the
 * entry point type.
 */
public final class EntryPointAccessor {
    private EntryPointAccessor() {
    }

    public static <T> T get(Class<T> entryPoint, Object holder) {
        Object component = holder instanceof ComponentInjectable
                ? ((ComponentInjectable) holder).generatedComponent()
                : holder;
        return entryPoint.cast(component);
    }
}
