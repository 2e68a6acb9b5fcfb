// The window insets as padding values (Compose foundation's PaddingValues from asPaddingValues), under
// the member names the minified callers of p0.d_2.f use: a() the bottom padding, c() the top, in dp.
package p0

import androidx.compose.foundation.layout.PaddingValues

class InsetsPadding(val values: PaddingValues) {
    /** calculateBottomPadding(), in dp */
    fun a(): Float = values.calculateBottomPadding().value

    /** calculateTopPadding(), in dp */
    fun c(): Float = values.calculateTopPadding().value
}
