// Stand-in for rive-android's Direction (app.rive:rive-android is not served by the registry): the
// direction a linear animation plays in.
package app.rive.runtime.kotlin.core

enum class Direction {
    BACKWARDS,
    FORWARDS,
    AUTO,
}
