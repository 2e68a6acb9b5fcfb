// Stand-in for the state androidx.concurrent.futures' AbstractResolvableFuture (and Guava's AbstractFuture)
// keeps private, under the readable name the decompiled code gives it (futures.FutureBase): the result
// value, the stack of listeners and the stack of waiting threads, which the atomic helper
// (app.navigation.UiHelpers' abstract members) compares and swaps.
package futures;

public abstract class FutureBase {
    /** The result once set (a value, a failure or a cancellation), null while pending. */
    public volatile Object value;

    /** Listeners to run on completion, most recent first. */
    public volatile ListenerNode listeners;

    /** Threads blocked in get(), most recent first. */
    public volatile WaiterNode waiters;
}
