// Compose UI's clipboard entry (androidx.compose.ui.platform.ClipEntry, minified H1.k0_2) as the
// decompiled paste code reads it: a is the platform ClipData it wraps. In a package of its own so that
// the files importing H1.* don't pick the short name up.
package H1.clip

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

/** clipData */
val ClipEntry.a: ClipData get() = clipData
