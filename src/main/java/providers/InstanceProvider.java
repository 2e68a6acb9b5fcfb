package providers;

/**
 * Provider of one view model in the Hilt view model factory's map: each get() builds a new
 * instance with its dependencies.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
