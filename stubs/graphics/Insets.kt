// AndroidX core's Insets under the name the minifier left (graphics.Insets).
package graphics

typealias Insets = androidx.core.graphics.Insets
