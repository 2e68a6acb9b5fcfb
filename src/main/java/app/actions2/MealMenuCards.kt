package app.actions2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.compose.compiled.runComposable
import composable.ComposableLambda
import kotlinx.coroutines.launch

/*
 * The library types and composables ClearMealSuspend (the restart lambda of the meal-menu cards) names
 * in app.actions2, read from the argument shapes of its kinds: 0 the clickable card, 1 the menu row,
 * 2 the image box, 3 and 4 Material 3's tooltip box and its popup.
 */

/** Where a tooltip goes (kinds 3 and 4). */
typealias Node = PopupPositionProvider

/** The tooltip's shown/hidden state (kinds 3 and 4). */
typealias Slots = TooltipState

/** The menu row's colours (kind 1). */
typealias ToggleColors = MenuItemColors

/** The clickable card's elevation (kind 0, after its colours). */
typealias ContinuationState = CardElevation

/**
 * The scroll state kind 2's box scrolls by; ShowInputLoading (out of the build: it needs the default
 * scrollable state's internals) reads the same name as that state.
 */
typealias Params = androidx.compose.foundation.gestures.ScrollableState

@Suppress("UNCHECKED_CAST")
private fun ComposableLambda.asContent(): @Composable () -> Unit = this as @Composable () -> Unit

/** Kind 1: the dropdown menu's row (DropDownMenuKt's MenuItemCard) in compiled form. */
object MenuItemCards {
    @JvmStatic
    fun MenuItemCard(
        content: ComposableLambda, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: MenuItemColors,
        contentPadding: PaddingValues, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        app.actions2.MenuItemCard(content.asContent(), onClick, modifier, enabled, colors, contentPadding)
    }
}

/** Kind 3: Material 3's TooltipBox (tooltip shown at [positionProvider] while [state] is visible) in compiled form. */
object ColumnRenderer {
    @JvmStatic
    fun render(
        positionProvider: PopupPositionProvider, tooltip: ComposableLambda, state: TooltipState, modifier: Modifier,
        focusable: Boolean, content: ComposableLambda, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        val tip = tooltip.asContent()
        TooltipBox(
            positionProvider = positionProvider, tooltip = { tip() }, state = state, modifier = modifier,
            focusable = focusable, content = content.asContent(),
        )
    }
}

/**
 * Kind 2: a box over [modifier], scrolling vertically by [state] while [enabled], holding [content] with
 * [overlay] drawn on top. The composer-position argument ([position]) is not read.
 */
object ImageRenderer {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(
        modifier: Modifier, state: androidx.compose.foundation.gestures.ScrollableState, enabled: Boolean, position: specs.Spec, content: ComposableLambda,
        overlay: ComposableLambda, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Box(modifier.scrollable(state, Orientation.Vertical, enabled = enabled)) {
            content.asContent()()
            overlay.asContent()()
        }
    }
}

/**
 * Kind 4: the tooltip's popup in compiled form: while [state] is visible, [content] in a popup at
 * [positionProvider]; dismissing the popup hides the tooltip through [scope]. [anchorBounds] is not read.
 */
@Suppress("UNUSED_PARAMETER")
internal fun tooltipPopup(
    positionProvider: PopupPositionProvider, state: TooltipState, scope: kotlinx.coroutines.CoroutineScope, focusable: Boolean,
    anchorBounds: androidx.compose.runtime.MutableState<*>, content: ComposableLambda, composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    if (state.isVisible) {
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = { if (state.isVisible) scope.launch { state.dismiss() } },
            properties = PopupProperties(focusable = focusable),
            content = content.asContent(),
        )
    }
}
