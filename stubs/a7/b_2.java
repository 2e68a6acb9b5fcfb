// Stand-in for Glide's DiskCacheWriteLocker.WriteLock as the minifier left it (a7.b_2; package-private
// in Glide): a the lock and b how many threads currently want it.
package a7;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
