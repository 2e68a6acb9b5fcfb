// Compose state holders under the names ClickActionRunner gives them (package app.runtime).
package app.runtime

/** A read-only value (app.state.ValueState). */
typealias ValueState<T> = app.state.ValueState<T>

/** A value that can be read and replaced. */
interface MutableStateHolder<T> {
    var value: T
}
