// Plain stand-ins for a library's types the minifier left as Mc.K_2, Mc.i0_2 and Mc.c0_2, used once,
// by app.app.observers.DispatchCollector kind 15 (which nothing constructs): an event carrying a value
// (K_2: its a, whose a is the value), a handler that keeps the last event (i0_2.h) and is handed the
// value with a reason (i0_2.a), and the reasons (c0_2, GENERAL the one used). The library behind the
// names can't be told from that one use, so the handler only keeps what it is handed.
package Mc

/** An event: [a] holds the value it carries (its a). */
class K_2(@JvmField val a: Payload) {
    class Payload(@JvmField val a: Any?)
}

/** The reasons a value is handed to a handler. */
enum class c0_2 { GENERAL }

/** A handler of events: [h] the last event, [value] and [reason] the last value handed to it. */
open class i0_2 {
    @JvmField var h: K_2? = null
    var value: Any? = null
        private set
    var reason: c0_2? = null
        private set

    companion object {
        /** Hands [value] to [handler] for [reason]. */
        @JvmStatic
        fun a(handler: i0_2, value: Any?, reason: c0_2) {
            handler.value = value
            handler.reason = reason
        }
    }
}
