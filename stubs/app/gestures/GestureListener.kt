// The gesture listener app.compat.TypefaceMealHelper's (Context, PageTransformer) form builds its
// GestureDetector with (package app.gestures, a readable name the decompiler gave it): the owner and
// the kind it was made for. No file shows a gesture it answers, so it consumes none.
package app.gestures

import android.view.GestureDetector

class GestureListener(val owner: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener()
