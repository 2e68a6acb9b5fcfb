// Stand-in for rive-android's Alignment (app.rive:rive-android is not served by the registry):
// where the artboard sits inside the view.
package app.rive.runtime.kotlin.core

enum class Alignment {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    CENTER_LEFT,
    CENTER,
    CENTER_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT,
}
