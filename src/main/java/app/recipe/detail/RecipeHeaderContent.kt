/*
 * Renders a back-arrow button for the recipe detail screen from the view model's UI state. Both
 * composables collect the view model's uiState flow as Compose State, so they recompose whenever
 * it emits. RecipeHeaderContainer hands that State to RecipeHeaderBody inside a
 * BoxWithConstraints. RecipeHeaderContent draws a tappable box whose fill and icon tint switch on
 * isCompareFood, and it forwards taps to onBackArrowClick together with the host View.
 */
package app.recipe.detail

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
import com.dalrivo.technologies.Draleto.R
import modifiers.debounceClickable
import app.recipe.RecipeViewModel

@Composable
fun RecipeHeaderContainer(viewModel: RecipeViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    BoxWithConstraints {
        RecipeHeaderBody(uiState)
    }
}

@Composable
fun RecipeHeaderContent(viewModel: RecipeViewModel) {
    val view = LocalView.current
    val uiState = viewModel.uiState.collectAsState()
    // In compare-food mode the box gets the transparent black fill and the arrow is tinted white.
    // Otherwise the box uses the card colour and the arrow uses the disabledText tint.
    val containerColor = when {
        uiState.value.isCompareFood -> colorResource(R.color.transparent_black)
        else -> colorResource(R.color.cardColor)
    }

    // Only the top-end and bottom-end corners are rounded, leaving the start side square. The
    // click handler is given the State object rather than its value, so it reads whatever state is
    // current at the moment of the tap.
    Box(
        modifier = Modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 0.dp
                )
            )
            .padding(horizontal = 11.dp)
            .debounceClickable(1000L) { onBackArrowClick(view, uiState) }
    ) {
        val painter = painterResource(R.drawable.arrow_long_back_icon_24)
        val iconModifier = Modifier.size(26.dp).align(Alignment.Center)
        val iconTint = when {
            uiState.value.isCompareFood -> colorResource(R.color.white)
            else -> colorResource(R.color.disabledText)
        }
        Image(
            painter = painter,
            contentDescription = "Arrow",
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(iconTint)
        )
    }
}
