package app.draleto.callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/*
 * Compose's Rect members under the names the minifier left (CallbackDispatcher case 14, the text
 * inclusion rule): i overlaps, a contains, d center. Each hands on to the library.
 */

/** Rect.overlaps(other) */
internal fun Rect.i(other: Rect): Boolean = overlaps(other)

/** Rect.contains(offset) */
internal fun Rect.a(offset: Offset): Boolean = contains(offset)

/** Rect.center */
internal fun Rect.d(): Offset = center
