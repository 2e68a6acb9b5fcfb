package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * Draws one value in compiled form (ComposableLambdaDispatcher kind 1, its restart block, hands it
 * an image request's current drawable). Each renderer decides what it draws.
 */
fun interface BoxRenderer<T> {
    fun Render(value: T, composer: Composer, changed: Int)

    /**
     * The statics the month navigation's arrow row (app/actions2/ArrowIconLambda.kt) reads through the
     * same minified name: the two arrow icons, built on first use and kept (as material-icons keeps
     * KeyboardArrowLeft and KeyboardArrowRight), and a string resource read in compiled form.
     */
    companion object {
        /** The step after a clickable surface's click handling (MinimumTouchTargetLambda): Material 3 adds none, so the modifier as it is. */
        @JvmStatic
        fun decorate(modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier

        /** The tooltip's popup in compiled form (ClearMealSuspend kind 4): see app.actions2.tooltipPopup. */
        @JvmStatic
        fun render(
            positionProvider: androidx.compose.ui.window.PopupPositionProvider, state: androidx.compose.material3.TooltipState,
            scope: kotlinx.coroutines.CoroutineScope, focusable: Boolean, anchorBounds: androidx.compose.runtime.MutableState<*>,
            content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int,
        ) = app.actions2.tooltipPopup(positionProvider, state, scope, focusable, anchorBounds, content, composer, changed)

        /** The left arrow, once built. */
        var icon: ImageVector? = null

        /** The right arrow, once built. */
        var rightIcon: ImageVector? = null

        /** stringResource(id), with the caller's composer. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun label(composer: Composer, id: Int): String =
            (@Composable { stringResource(id) } as (Composer, Int) -> String).invoke(composer, 0)
    }
}
