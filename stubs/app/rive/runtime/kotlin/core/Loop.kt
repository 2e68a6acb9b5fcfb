// Stand-in for rive-android's Loop (app.rive:rive-android is not served by the registry): how a
// linear animation repeats once it reaches its end.
package app.rive.runtime.kotlin.core

enum class Loop {
    ONESHOT,
    LOOP,
    PINGPONG,
    AUTO,
}
