/*
 * Supplies two composable pieces for the plan screen. CompositeContentLambda draws a header and a
 * title inside a list item. The column moves vertically with a shared translation state and is
 * lifted by the footer height. CircleButtonContent draws a round close button inside an
 * animated-visibility scope and sends its clicks to onClose. Below the button, a spacer leaves
 * room for the footer. Both classes take the footer height as a plain Float and treat it as a dp
 * count.
 */
package app.priveria.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import effects.ViewModelAction
import app.ui.components.SectionHeader
import app.ui.components.SectionTitle
import app.ui.helpers2.isDarkTheme
import modifiers.debounceClickable as debouncedClickable
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.R

internal class CompositeContentLambda(
    private val translationYCalculated: State<Float>,
    private val footerHeight: Float,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The translation State is read inside the graphicsLayer block rather than during
        // composition. Changes to it therefore update the layer's translationY without recomposing
        // this column.
        Column(
            modifier = Modifier
                .graphicsLayer(remember(translationYCalculated) { TranslationYLayerBlock(translationYCalculated) })
                .offset(y = -footerHeight.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SectionHeader(
                topPadding = 0.dp,
                color      = AppUtils.getThemeColor(R.color.BrandGradientEnd),
            )
            SectionTitle(20)
        }
    }
}

internal class CircleButtonContent(
    private val footerHeight: Float,
    private val onClose: ViewModelAction,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(modifier = Modifier.background(Color.Transparent)) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The shadow is left out in dark theme.
                val shadowModifier = if (!isDarkTheme()) {
                    Modifier.dropShadow(
                        CircleShape,
                        Shadow(
                            radius = 5.dp,
                            color = AppUtils.getThemeColor(2131099815),
                            spread = 5.dp,
                            offset = DpOffset(0.dp, 0.dp),
                            alpha = 0.04f,
                        ),
                    )
                } else {
                    Modifier
                }
                // Remembering the wrapper keyed on onClose gives the clickable modifier the same
                // lambda instance on each recomposition until onClose changes.
                val onClick = remember(onClose) { { onClose.invoke() } }
                Box(
                    modifier = shadowModifier
                        .size(40.dp)
                        .background(AppUtils.getThemeColor(2131100332), CircleShape)
                        .debouncedClickable(1000L, onClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(2131232146),
                        contentDescription = "",
                        modifier = Modifier,
                        colorFilter = ColorFilter.tint(AppUtils.getThemeColor(2131099815)),
                    )
                }
            }
            // The spacer grows with the footer. For example, a footerHeight of 60f gives 18 + 60 =
            // 78.dp of empty space under the button.
            Spacer(Modifier.height((18 + footerHeight).dp))
        }
    }
}
