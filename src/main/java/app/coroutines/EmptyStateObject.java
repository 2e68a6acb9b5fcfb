/*
 * A single AuthState with no fields, built once in the static initializer and shared through
 * INSTANCE.
 */
package app.coroutines;

public final class EmptyStateObject extends AuthState {

    public static final EmptyStateObject INSTANCE;

    static {
        EmptyStateObject emptyStateObject = new EmptyStateObject();
        INSTANCE = emptyStateObject;
    }
}
