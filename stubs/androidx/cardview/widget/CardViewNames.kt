// Names the minifier left for CardView's own fields, for the Kotlin files that reach them (they are
// package-private in androidx.cardview): g is mShadowBounds, f mContentPadding.
package androidx.cardview.widget

import android.graphics.Rect

/** CardView.mShadowBounds: the insets the card's shadow takes on each side. */
val CardView.g: Rect
    get() = mShadowBounds

/** CardView.mContentPadding: the padding the app asked for inside the card. */
val CardView.f: Rect
    get() = mContentPadding
