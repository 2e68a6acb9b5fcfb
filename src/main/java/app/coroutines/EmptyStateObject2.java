/*
 * Another AuthState singleton without fields; INSTANCE is the one object the static block creates.
 */
package app.coroutines;

public final class EmptyStateObject2 extends AuthState {

    public static final EmptyStateObject2 INSTANCE;

    static {
        EmptyStateObject2 emptyStateObject2 = new EmptyStateObject2();
        INSTANCE = emptyStateObject2;
    }
}
