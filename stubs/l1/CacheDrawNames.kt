// Names the minifier left for Compose UI's CacheDrawScope members (package l1), in the compiled form the
// decompiled draw-cache code uses: a() is its density, d its cache parameters
// (read here through the scope itself, which carries the same size and layout direction), g() the
// size as a packed value and b(block) onDrawWithContent. Each hands on to the library.
package l1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** CacheDrawScope.density */
fun CacheDrawScope.a(): Float = density

/** CacheDrawScope's cache parameters (size, layout direction), read through the scope. */
val CacheDrawScope.d: CacheDrawScope get() = this

/** CacheDrawScope.size, as a packed value */
fun CacheDrawScope.g(): Long = size.packedValue

/** CacheDrawScope.onDrawWithContent(block) */
fun CacheDrawScope.b(block: (ContentDrawScope) -> Unit): DrawResult = onDrawWithContent(block)
