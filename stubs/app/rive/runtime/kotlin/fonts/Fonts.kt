// Stands in for Rive's Fonts (app.rive:rive-android, which the registry doesn't serve): a system
// font as the font lookup lists it, by its file name.
package app.rive.runtime.kotlin.fonts

class Fonts {
    /** A system font: [name] is its file name (in a fonts directory). */
    data class Font(val name: String)
}
