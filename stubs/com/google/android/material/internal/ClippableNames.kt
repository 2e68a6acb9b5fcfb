// Name the minifier left for a member of Material's ClippableRoundedCornerLayout, for the Kotlin file
// that still uses it: a(left, top, right, bottom, cornerRadius) is updateClipBoundsAndCornerRadius with
// the view's own bounds (the search view's expand animation).
package com.google.android.material.internal

/** ClippableRoundedCornerLayout.updateClipBoundsAndCornerRadius(left, top, right, bottom, cornerRadius) */
fun ClippableRoundedCornerLayout.a(left: Int, top: Int, right: Int, bottom: Int, cornerRadius: Float) {
    updateClipBoundsAndCornerRadius(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), cornerRadius)
}
