package app.ui.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect

/**
 * One bar of a loading placeholder (the coach's skeleton list, DividedItemsLambda): a rounded grey
 * bar [scalePercent] of the width, with the shimmer sweeping over it; the primary bar is taller and
 * darker. (Written from its caller; sizes and greys are readings.)
 */
@Composable
fun ProgressBarSection(isPrimary: Boolean, scalePercent: Float) {
    Box(
        modifier = Modifier
            .fillMaxWidth(scalePercent)
            .height(if (isPrimary) 16.dp else 12.dp)
            .background(
                color = if (isPrimary) Color(0xFFDDDDDD) else Color(0xFFEEEEEE),
                shape = RoundedCornerShape(50),
            )
            .shimmerForegroundEffect()
    )
}
