// Names the minifier left for kotlin-reflect's storage managers (package gl): b_2 is StorageManager,
// k_2.e LockBasedStorageManager.NO_LOCKS.
package gl

/** StorageManager */
typealias b_2 = kotlin.reflect.jvm.internal.impl.storage.StorageManager

object k_2 {
    /** LockBasedStorageManager.NO_LOCKS */
    @JvmField
    val e: kotlin.reflect.jvm.internal.impl.storage.StorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.NO_LOCKS
}
