// Stand-in for rive-android's Fit (app.rive:rive-android is not served by the registry): how the
// artboard is scaled into the view.
package app.rive.runtime.kotlin.core

enum class Fit {
    FILL,
    CONTAIN,
    COVER,
    FIT_WIDTH,
    FIT_HEIGHT,
    NONE,
    SCALE_DOWN,
    LAYOUT,
}
