/*
 * Animates the offset over 300 ms to targetOffset when the drawer state is OPEN, and to 0 for any
 * other value, including null.
 */
package app.drawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import app.meals.ui.DrawerValue

internal class DrawerOffsetAnimation(
    private val targetOffset: Float,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val drawerState: State<DrawerValue?>,
) {
    suspend operator fun invoke() {
        val target = if (drawerState.value == DrawerValue.OPEN) targetOffset else 0f
        // No animation starts when the offset already equals the target, for example when a settle
        // gesture has already moved it there.
        if (offsetAnimatable.value != target) {
            offsetAnimatable.animateTo(target, animationSpec = tween(durationMillis = 300))
        }
    }
}
