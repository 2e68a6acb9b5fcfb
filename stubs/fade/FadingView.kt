// Stand-in for the checked-icon state of Material's MaterialCardViewHelper (package-private in
// Material), under the name the decompiled code gives it (fade.FadingView), for the copy of its
// checked-icon animation listener in the app's dispatcher: drawable is the checked icon, alphaFraction
// the animation's progress (0 hidden, 1 shown).
package fade

import android.graphics.drawable.Drawable

class FadingView(
    /** The checked icon the animation fades. */
    @JvmField val drawable: Drawable,
) {
    /** The fade's progress, 0 to 1. */
    @JvmField
    var alphaFraction: Float = 0f
}
