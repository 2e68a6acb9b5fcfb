// State holders ViewAction kinds 2 and 17 read, in the shape the minifier left them (package
// app.state): a pending and a current value cleared together, and a read-only value.
package app.state

/** A value waiting to be applied ([pendingValue]) and the applied one ([currentValue]). */
interface ClearableState {
    var pendingValue: Any?
    var currentValue: Any?
}

/** A value read through [value]. */
interface ValueState<T> {
    val value: T
}
