// A snapshot value holding a range (package app.snapshots), ClickActionRunner kind 24.
package app.snapshots

interface RangeValue<T> {
    val value: T
}
