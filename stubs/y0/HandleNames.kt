// Names the minifier left for Compose foundation's text handles (package y0): Q_2 is
// androidx.compose.foundation.text.Handle (Cursor, SelectionStart, SelectionEnd).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package y0

import androidx.compose.foundation.text.Handle

/** androidx.compose.foundation.text.Handle */
typealias Q_2 = Handle
