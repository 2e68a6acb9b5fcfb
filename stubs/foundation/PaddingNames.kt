// Readable member name the decompiled Compose code gives to foundation-layout's PaddingValues.
package foundation

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues.calculateBottomPadding(), as a dp value. */
fun PaddingValues.calculateBottom(): Float = calculateBottomPadding().value
