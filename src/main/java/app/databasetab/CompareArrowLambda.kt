/*
 * Renders one of two pieces of food-compare UI from the view model's food UI state, chosen by the
 * variant number given at construction. Variant 0 draws a right-arrow button whose background and
 * tint switch on the state's isCompareFood flag, and whose clicks go through a debounce modifier
 * to a CompareArrowClickAction built from the current view and the collected state. Any other
 * variant passes the same collected state into CompareFoodBoxContent inside a BoxWithConstraints.
 */
package app.databasetab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.food.viewmodel.FoodViewModel
import app.foodcompare.CompareFoodBoxContent
import modifiers.debounceClickable as debouncedClickable
import com.dalrivo.technologies.Draleto.R

internal class CompareArrowLambda(
    private val uiState: FoodViewModel,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                val view = LocalView.current
                // Collecting the flow as State makes this composable recompose whenever
                // foodUiStatePublic emits, so both colour choices below follow isCompareFood.
                val state = uiState.foodUiStatePublic.collectAsState()
                val background =
                    if (
                        state.value.isCompareFood
                    ) {
                        colorResource(2131100318)
                    } else {
                        colorResource(2131099915)
                    }
                // Only the end-side corners are rounded, and the padding is applied inside the
                // background, so the coloured area spans the 11 dp on each side of the arrow.
                Box(
                    modifier =
                        Modifier.background(background, RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                            .padding(horizontal = 11.dp)
                            .debouncedClickable(1000L, CompareArrowClickAction(view, state, 0)),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = "Arrow",
                        modifier =
                            Modifier.size(26.dp).align(Alignment.Center),
                        colorFilter =
                            ColorFilter.tint(
                                if (state.value.isCompareFood) {
                                    colorResource(2131099898)
                                } else {
                                    colorResource(2131099814)
                                },
                            ),
                    )
                }
            }
            else -> {
                val state = uiState.foodUiStatePublic.collectAsState()
                // BoxWithConstraints hands its own scope (this) to CompareFoodBoxContent, which
                // gives the content access to the incoming layout constraints.
                BoxWithConstraints {
                    CompareFoodBoxContent(this, state)
                }
            }
        }
    }
}
