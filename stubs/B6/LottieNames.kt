// Lottie name the minifier left (package B6): H_2 SimpleColorFilter.
package B6

/**
 * com.airbnb.lottie.SimpleColorFilter: the value of the app's one Lottie value callback
 * (app.binding.LayoutBinding kind 15). A reading: the callback's value type is the only Lottie class
 * its copy names, and the library's root package holds no other value type.
 */
typealias H_2 = com.airbnb.lottie.SimpleColorFilter
