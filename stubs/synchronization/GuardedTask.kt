// Datatransport's SynchronizationGuard.CriticalSection under the name the minifier left
// (synchronization.GuardedTask, member runGuarded): work run inside the event store's lock.
package synchronization

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

interface GuardedTask : SynchronizationGuard.CriticalSection<Any?> {
    fun runGuarded(): Any?

    override fun execute(): Any? = runGuarded()
}
