// Names the minifier left for Compose UI's clipboard entry (H1.k0_2, androidx.compose.ui.platform.ClipEntry):
// a is the platform ClipData it wraps.
package H1

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

/** androidx.compose.ui.platform.ClipEntry */
typealias k0_2 = ClipEntry

/** clipData */
val ClipEntry.a: ClipData get() = clipData
