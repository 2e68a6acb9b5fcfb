package timeout

import okio.Timeout
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * A timeout that a watchdog thread enforces, as a node of the queue of pending timeouts (the queue
 * and the watchdog are in helpers.SharedHelpers.scheduleTimeout/awaitTimeout and
 * watchdog.WatchdogThread). The queue is ordered by the time left to [timeoutAt]; [head] is a
 * sentinel node. Everything on the queue is guarded by [lock]; [condition] wakes the watchdog.
 *
 * [enter] queues this node when it has a timeout or a deadline, [exit] takes it off again and says
 * whether it timed out meanwhile; when it times out, the watchdog calls [timedOut].
 */
open class CoachUiState : Timeout() {
    /** The next node in the queue. */
    @JvmField
    var next: CoachUiState? = null

    /** When this node times out, in System.nanoTime() terms. */
    @JvmField
    var timeoutAt: Long = 0L

    /** 0 idle, 1 queued, 2 timed out (taken off the queue by the watchdog), 3 cancelled. */
    @JvmField
    var state: Int = STATE_IDLE

    /** Queues this timeout; it does nothing without a timeout and a deadline. */
    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        if (timeoutNanos == 0L && !hasDeadline) return
        lock.lock()
        try {
            check(state == STATE_IDLE) { "Unbalanced enter/exit" }
            state = STATE_IN_QUEUE
            helpers.SharedHelpers.scheduleTimeout(this, timeoutNanos, hasDeadline)
        } finally {
            lock.unlock()
        }
    }

    /** Takes this timeout off the queue; true if it timed out before. */
    fun exit(): Boolean {
        lock.lock()
        try {
            val oldState = state
            state = STATE_IDLE
            if (oldState == STATE_IN_QUEUE) {
                removeFromQueue(this)
                return false
            }
            return oldState == STATE_TIMED_OUT
        } finally {
            lock.unlock()
        }
    }

    /** Called on the watchdog thread when this timeout is reached; subclasses act on it. */
    protected open fun timedOut() {}

    /** Runs [timedOut]; the watchdog's entry point. */
    fun notifyTimedOut() {
        timedOut()
    }

    companion object {
        const val STATE_IDLE: Int = 0
        const val STATE_IN_QUEUE: Int = 1
        const val STATE_TIMED_OUT: Int = 2
        const val STATE_CANCELED: Int = 3

        /** Guards the queue. */
        @JvmField
        val lock: ReentrantLock = ReentrantLock()

        /** Signalled when a new first node is queued. */
        @JvmField
        val condition: Condition = lock.newCondition()

        /** How long the watchdog waits on an empty queue before it stops. */
        @JvmField
        val idleTimeoutMillis: Long = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos: Long = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)

        /** The sentinel first node; null until a timeout is first queued and after the watchdog stops. */
        @JvmField
        var head: CoachUiState? = null

        private fun removeFromQueue(node: CoachUiState) {
            var prev = head
            while (prev != null) {
                if (prev.next === node) {
                    prev.next = node.next
                    node.next = null
                    return
                }
                prev = prev.next
            }
        }
    }
}
