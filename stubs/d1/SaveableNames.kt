// Names the minifier left for Compose's runtime-saveable (package d1): k_2 is
// androidx.compose.runtime.saveable.Saver and m_2 its SaverScope.
package d1

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** androidx.compose.runtime.saveable.Saver */
typealias k_2 = Saver<Any?, Any>

/** androidx.compose.runtime.saveable.SaverScope */
typealias m_2 = SaverScope
