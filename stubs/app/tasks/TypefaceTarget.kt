// ResourcesCompat's font callback target in the shape the minifier left it (app.tasks.TypefaceTarget):
// ActionTask kind 0 hands it a loaded typeface.
package app.tasks

import android.graphics.Typeface

interface TypefaceTarget {
    fun applyTypeface(typeface: Typeface)
}
