/*
 * Renders one of several progress-screen composables chosen by kind and casts data to the type
 * that branch expects. Kind 0 draws a progressLabel from a String, and kind 1 a chart legend row
 * with an eye icon from a ChartEntry. Kind 2 draws a cursor handle from a Modifier, and any other
 * kind draws a progressCard from a ProgressHolder. If data does not match the type its kind
 * expects, the cast throws ClassCastException.
 */
package presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import app.progress.ProgressHolder
import app.progress.compose.ChartEntry
import app.ui.util.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ChartTextStyles

internal class ProgressComposeLambda(
    private val color: Long,
    private val data: Any,
    private val kind: Int
) {

    /**
     * Kind 3 matches no explicit branch, so these instances always take the progressCard path.
     */
    constructor(data: ProgressHolder, color: Long) : this(color, data, 3)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                progressLabel(color, 0L, data as String)
            }
            1 -> {
                Row(
                    Modifier
                        .widthIn(min = 150.dp)
                        .background(Color(color.toULong()), RectangleShape),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val chartEntry = data as ChartEntry
                    BasicText(
                        AppUtils.cleanServingName(chartEntry.text),
                        style = ChartTextStyles.primaryTextStyle.copy(
                            color = colorResource(2131099898),
                            fontSize = 17.sp
                        )
                    )
                    // The weighted spacer takes the leftover width, which pushes the eye icon to
                    // the row's end.
                    Spacer(Modifier.weight(1f))
                    val painter = if (chartEntry.isVisible) {
                        painterResource(R.drawable.ic_visible_eye)
                    } else {
                        painterResource(R.drawable.ic_invisible_eye)
                    }
                    Image(
                        painter,
                        "",
                        Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colorResource(2131099815))
                    )
                }
            }
            2 -> {
                // Here the packed value holds the minimum touch target size.
                val minTouchTargetSize = DpSize(
                    Dp(Float.fromBits((color shr 32).toInt())),
                    Dp(Float.fromBits(color.toInt()))
                )
                // When the size is unspecified, the handle is drawn with the plain modifier and no
                // minimum size.
                if (minTouchTargetSize.isSpecified) {
                    // requiredSizeIn enforces the minimum touch area, and the handle sits at the
                    // top center of that area.
                    Box(
                        (data as Modifier).requiredSizeIn(
                            minWidth = minTouchTargetSize.width,
                            minHeight = minTouchTargetSize.height
                        ),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        DefaultCursorHandle()
                    }
                } else {
                    DefaultCursorHandle(data as Modifier)
                }
            }
            else -> {
                // The card is built from the holder's current value, and color is passed through
                // unchanged.
                progressCard((data as ProgressHolder).currentValue(), 10, true, color)
            }
        }
    }
}
