// Stand-in for the lock interface the minified code left under storage.SimpleLock: a lock taken and
// released around a critical section (its implementation hands on to a ReentrantLock).
package storage;

public interface SimpleLock {
    void lock();

    void unlock();
}
