// Stand-in for the waiter record AbstractResolvableFuture keeps private (futures.WaiterNode): a thread
// blocked on the future and the next waiter in the stack.
package futures;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        this.thread = Thread.currentThread();
    }

    /** Unblocks this waiter's thread, if it is still waiting. */
    public void unpark() {
        Thread waiting = thread;
        if (waiting != null) {
            thread = null;
            java.util.concurrent.locks.LockSupport.unpark(waiting);
        }
    }
}
