// The holder of the packed counter ViewAction kind 2 decrements (package app.sync).
package app.sync

import java.util.concurrent.atomic.AtomicInteger

interface CounterHolder {
    val counter: AtomicInteger
}
