// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool as the minifier left it (Xb.u_2;
// package-private in Glide): e holds released locks (at most 10) for reuse; obtain takes one or
// makes one.
package Xb;

import java.util.ArrayDeque;

public class u_2 {
    public final ArrayDeque<Object> e = new ArrayDeque<>();

    /** obtain(): a released lock from the pool, or a new one. */
    public a7.b_2 obtain() {
        Object lock;
        synchronized (e) {
            lock = e.poll();
        }
        return lock == null ? new a7.b_2() : (a7.b_2) lock;
    }
}
