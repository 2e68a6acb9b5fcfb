// Readable name the decompiled code gives Compose foundation's Orientation (layoutcore.ScrollOrientation):
// the axis a lazy layout scrolls along, Vertical or Horizontal.
package layoutcore

import androidx.compose.foundation.gestures.Orientation

/** androidx.compose.foundation.gestures.Orientation */
typealias ScrollOrientation = Orientation
