// Stand-in for the listener record AbstractResolvableFuture keeps private (futures.ListenerNode): a task,
// the executor to run it on, and the next listener in the stack.
package futures;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
