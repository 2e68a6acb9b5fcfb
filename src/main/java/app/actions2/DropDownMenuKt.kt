/*
 * Draws a menu surface that scales and fades with an expanded flag, and a clickable row sized for
 * use as one of its items. AnimatedDropDownMenu turns expandedState into a Transition, animates
 * scale between 0.8 and 1 and alpha between 0 and 1, and applies both in a graphics layer that
 * pivots on transformOriginState. Its content sits in a padded column that scrolls with the
 * caller's scrollState. MenuItemCard gives each row a bounded ripple, width and height limits from
 * the constants below, the label text style and a content color picked by enabled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Constants
const val ITEM_HEIGHT = 48f // Dp as Float
/**
 * Rows in MenuItemCard are at least this tall, the same value as ITEM_HEIGHT; these constants
 * become Dp only where .dp is applied.
 */
const val ITEM_MIN_SIZE = ITEM_HEIGHT
const val SMALL_SPACING = 12f
const val TINY_SPACING = 8f
/**
 * Width bounds passed to sizeIn in MenuItemCard, so a row is kept between 112 and 280 dp wide.
 */
const val MIN_MENU_WIDTH = 112f
const val MAX_MENU_WIDTH = 280f

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AnimatedDropDownMenu(
    modifier: Modifier,
    expandedState: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    scrollState: ScrollState,
    shape: Shape,
    containerColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // The transition follows expandedState, so setting its targetState starts both animations
    // below, and its currentState changes only when they finish.
    val transition = rememberTransition(expandedState, "DropDownMenu")
    val scaleSpec = MaterialTheme.motionScheme.fastSpatialSpec<Float>()
    val alphaSpec = MaterialTheme.motionScheme.fastEffectsSpec<Float>()

    // Collapsed, the menu is drawn at 80 percent size; going from false to true runs scale from
    // 0.8 to 1 with the fast spatial spec while alpha runs from 0 to 1 with the fast effects spec.
    val scale by transition.animateFloat(transitionSpec = { scaleSpec }) { expanded ->
        if (expanded) 1f else 0.8f
    }
    val alpha by transition.animateFloat(transitionSpec = { alphaSpec }) { expanded ->
        if (expanded) 1f else 0f
    }
    val isInspecting = LocalInspectionMode.current

    // The animated values are read inside the graphicsLayer block, so each frame only updates the
    // layer; the caller's modifier goes to the Column, not to this Surface.
    Surface(
        modifier = Modifier.graphicsLayer {
            // In inspection mode the menu is drawn at its target state instead of animating
            val inspectedScale = if (expandedState.targetState) 1f else 0.8f
            val inspectedAlpha = if (expandedState.targetState) 1f else 0f
            scaleX = if (isInspecting) inspectedScale else scale
            scaleY = if (isInspecting) inspectedScale else scale
            this.alpha = if (isInspecting) inspectedAlpha else alpha
            // Scaling pivots on whatever origin transformOriginState holds when the layer is
            // drawn.
            transformOrigin = transformOriginState.value
        },
        shape = shape,
        color = containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation
    ) {
        // Padding comes before verticalScroll, so the 8 dp top and bottom gap stays fixed around
        // the scrolling content.
        Column(
            modifier = modifier
                .padding(vertical = TINY_SPACING.dp)
                .verticalScroll(scrollState),
            content = content
        )
    }
}

@Composable
fun MenuItemCard(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    colors: MenuItemColors,
    contentHorizontalPadding: PaddingValues,
) {
    // When enabled is false, clicks are ignored; the padding is applied last, so it falls inside
    // the ripple area and the size limits.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = true),
                enabled = enabled,
                onClick = onClick
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = MIN_MENU_WIDTH.dp,
                minHeight = ITEM_MIN_SIZE.dp,
                maxWidth = MAX_MENU_WIDTH.dp
            )
            .padding(contentHorizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProvideTextStyle(MaterialTheme.typography.labelLarge) {
            // Content reads its color from LocalContentColor, so a disabled item gets
            // disabledTextColor without the content knowing about enabled.
            CompositionLocalProvider(
                LocalContentColor provides if (enabled) colors.textColor else colors.disabledTextColor
            ) {
                content()
            }
        }
    }
}
