package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The top of the family paywall: it keeps the content below the status bar (the paywall draws edge
 * to edge). No file tells of more in it.
 */
@Composable
fun PaywallHeader() {
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}
