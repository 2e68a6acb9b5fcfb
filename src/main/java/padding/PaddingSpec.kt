package padding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** A padding value built from an int: the same number of dp on every side (DefaultPaddingComposable's default, 0). */
class PaddingSpec(private val value: Int) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp = value.dp
    override fun calculateTopPadding(): Dp = value.dp
    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp = value.dp
    override fun calculateBottomPadding(): Dp = value.dp
}
