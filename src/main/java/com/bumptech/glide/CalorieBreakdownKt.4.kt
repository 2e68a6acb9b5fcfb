@file:JvmMultifileClass
@file:JvmName("d_2")

package com.bumptech.glide

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState
import modifiers.clickableWithAction
import recipedetail.Body
import recipedetail.NutritionalValues
import recipedetail.RecipeFilterItems
import app.recipe.RecipeViewModel

/**
 * Scrolls vertically with the caller's state, so the same ScrollState can be read or driven from
 * outside.
 */
fun q0(
    modifier: Modifier,
    scrollState: ScrollState,
): Modifier {
    return modifier.verticalScroll(scrollState)
}

@Composable
fun r(
    uiState: RecipeUiState,
    recipeDetailViewModel: RecipeViewModel,
    openLabel: Boolean,
    macrosOrder: List<*>,
    nutritionalLabelCalculated: NutritionLabel,
    openNutritionLabel: Boolean,
    labelCaloriesOrKj: String,
    user: User?,
    servingSize: String,
    dialogAction: (() -> Unit)?,
    isPremium: Boolean,
    onClickPremiumFeature: () -> Unit,
) {
    // Read once so the arrow and the expanded content follow the same value within a composition.
    val recipeCalorieBreakdownVisible = uiState.isRecipeCalorieBreakdownVisible
    // The arrow rests at 0° while expanded and turns to 180° when collapsed, animated over 300 ms.
    val rotation by
        animateFloatAsState(
            targetValue =
                if (recipeCalorieBreakdownVisible) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )

    val baseModifier =
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    // While loading, the section is covered by the shimmer effect
    val shimmerForeground =
        if (uiState.isLoading) {
            // Added after the padding, so the shimmer fills the padded bounds only.
            baseModifier.then(Modifier.shimmerForegroundEffect())
        } else {
            baseModifier
        }

    // Chained after the shimmer, so the section stays tappable while loading.
    val clickableModifier =
        shimmerForeground.clickableWithAction {
            // The flag is read from uiState at tap time, and the clickable covers the whole
            // column, so a tap on the heading or on the expanded values flips it.
            recipeDetailViewModel.setRecipeCalorieBreakdownVisible(!uiState.isRecipeCalorieBreakdownVisible)
            // Runs after the toggle on every tap, whether the section is opening or closing; a
            // null action is skipped.
            dialogAction?.invoke()
        }
    Column(
        modifier = clickableModifier,
    ) {
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp),
            thickness = 1.dp,
            color = colorResource(id = 2131101544),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The weight takes the space left over, which pushes the arrow to the end of the row.
            Column(
                modifier = Modifier.weight(weight = 1.0f),
            ) {
                Text(
                    text = stringResource(R.string.label_nutrition_label),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131099898),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                        ),
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(size = 30.dp)
                        .rotate(degrees = rotation)
                        .align(Alignment.CenterVertically),
            )
        }
        AnimatedVisibility(
            visible = recipeCalorieBreakdownVisible,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
            enter = fadeIn() + expandVertically(animationSpec = spring(stiffness = 200.0f)),
            exit = fadeOut() + shrinkVertically(animationSpec = spring(stiffness = 200.0f)),
        ) {
            NutritionalValues(
                data = nutritionalLabelCalculated,
                openLabel = openLabel,
                openNutritionLabel = openNutritionLabel,
                macros = macrosOrder,
                isLoading = uiState.isLoading,
                user = user,
                servingSize = servingSize,
                kcalOrKj = labelCaloriesOrKj,
                isPremium = isPremium,
                onClickPremiumFeature = onClickPremiumFeature,
            )
        }

        Spacer(modifier = Modifier.height(height = 30.dp))
    }
}

@Composable
fun s(
    uiState: RecipeUiState,
    recipeDetailViewModel: RecipeViewModel,
    cookingSteps: List<String>,
    showCookingMethods: Boolean,
    transition: (() -> Unit)?,
) {
    val recipeCookingStepsVisible = uiState.isRecipeCookingStepsVisible
    val rotation by
        animateFloatAsState(
            targetValue =
                if (recipeCookingStepsVisible) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickableWithAction {
                    // When cooking methods are not shown, a tap never toggles the steps and only
                    // runs transition; with a null transition the tap does nothing.
                    if (!showCookingMethods) {
                        transition?.invoke()
                    } else {
                        recipeDetailViewModel.setRecipeCookingStepsVisible(!uiState.isRecipeCookingStepsVisible)
                    }
                },
    ) {
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(height = 30.dp),
            thickness = 1.dp,
            color = colorResource(id = 2131101544),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.weight(weight = 1.0f),
            ) {
                Text(
                    text = stringResource(R.string.label_cooking_method),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131099898),
                            fontSize = 18.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_bold)),
                        ),
                )
                Spacer(modifier = Modifier.height(height = 8.dp))
                Text(
                    text = stringResource(R.string.cook_time, uiState.recipe?.preparationTime?.toString() ?: ""),
                    style =
                        TextStyle(
                            color = colorResource(id = 2131101506),
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                        ),
                )
            }

            // The arrow appears only when there are steps, but the tap still toggles, so an empty
            // list can expand into a Body with no steps.
            if (cookingSteps.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(size = 30.dp)
                            .rotate(degrees = rotation)
                            .align(Alignment.CenterVertically),
                )
            }
        }
        AnimatedVisibility(
            visible = recipeCookingStepsVisible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn() + expandVertically(animationSpec = spring(stiffness = 200.0f)),
            exit = fadeOut() + shrinkVertically(animationSpec = spring(stiffness = 200.0f)),
        ) {
            Body(
                cookingSteps = cookingSteps,
                uiState = uiState,
            )
        }

        Spacer(modifier = Modifier.height(height = 30.dp))
    }
}

@Composable
fun t(
    expanded: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<*>,
    onRecipeTypeVisible: (Boolean) -> Unit,
) {
    val context: Context = LocalContext.current
    val density = LocalDensity.current
    val rotation by
        animateFloatAsState(
            targetValue =
                if (expanded) {
                    0.0f
                } else {
                    180.0f
                },
            animationSpec = tween(durationMillis = 300),
            label = "",
        )
    // No container wraps this function, so the spacers, row, list and divider are laid out by the
    // caller's layout.
    Spacer(modifier = Modifier.height(height = 14.dp))
    // Keyed on expanded so the lambda sends the current opposite value; without the key it would
    // keep sending the value from its first composition. A new onRecipeTypeVisible with the same
    // expanded keeps the old lambda.
    val onRowClick = remember(expanded) { { onRecipeTypeVisible(!expanded) } }
    Row(
        modifier =
            Modifier
                .height(height = 50.dp)
                .padding(horizontal = 20.dp)
                .clickableWithAction(onRowClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.filters),
            modifier = Modifier.weight(weight = 1.0f),
            color = colorResource(id = 2131099898),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287)),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = "",
            modifier =
                Modifier
                    .size(size = 30.dp)
                    .rotate(degrees = rotation),
        )
        Spacer(modifier = Modifier.width(width = 5.dp))
    }
    // The filter list slides in from above its final position
    val initialOffsetY =
        remember(density) {
            { _: Int -> with(density) { -40.dp.roundToPx() } }
        }
    AnimatedVisibility(
        visible = expanded,
        enter =
            slideInVertically(initialOffsetY = initialOffsetY) +
                expandVertically() +
                fadeIn(),
        exit =
            slideOutVertically() +
                shrinkVertically() +
                fadeOut(),
    ) {
        RecipeFilterItems(
            recipeFiltersSelected = recipeFiltersSelected,
            composeParams = composeParams,
            context = context,
        )
    }
    Spacer(modifier = Modifier.height(height = 14.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(id = 2131101190),
    )
}

/**
 * Copies the rectangle's edges and sets each corner on its own, in clockwise order from top left.
 * For example, Rect(0f, 0f, 100f, 40f) gives a rounded rectangle 100 wide and 40 tall with the
 * given radii.
 */
fun u(
    rect: Rect,
    topLeft: CornerRadius,
    topRight: CornerRadius,
    bottomRight: CornerRadius,
    bottomLeft: CornerRadius,
): RoundRect {
    return RoundRect(
        left = rect.left,
        top = rect.top,
        right = rect.right,
        bottom = rect.bottom,
        topLeftCornerRadius = topLeft,
        topRightCornerRadius = topRight,
        bottomRightCornerRadius = bottomRight,
        bottomLeftCornerRadius = bottomLeft,
    )
}
