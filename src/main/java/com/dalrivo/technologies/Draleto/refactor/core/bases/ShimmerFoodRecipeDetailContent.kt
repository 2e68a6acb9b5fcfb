/*
 * Lays out a padded column of nine empty boxes, each with the shimmerEffect modifier, stacked top
 * to bottom in declaration order and 16.dp apart. Each box has a fixed height and is either full
 * width or a fraction of maxWidth. maxWidth comes from the BoxWithConstraintsScope receiver, so
 * this can only be called inside a BoxWithConstraints.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.ShimmerFoodRecipeDetailContent() {
    // maxWidth is read from the receiver rather than the Column, so the Column's 16.dp padding
    // does not shrink it. The fractional widths below are shares of the outer constraint, not of
    // the padded area.
    val maxWidth = this.maxWidth
    Column (
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ){
        Box(
            modifier = Modifier.fillMaxWidth().height(250.dp).shimmerEffect()
        ) {}
        // Multiplying and dividing a Dp by Int values keeps it a Dp. At maxWidth 335.dp this box
        // is 118.dp wide, and at 670.dp it is 236.dp.
        Box(
            modifier = Modifier.width(maxWidth*118/335).height(30.dp).shimmerEffect()
        ) {}
        Box(
            modifier = Modifier.fillMaxWidth().height(26.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.width(maxWidth*144/335).height(18.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(17.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(130.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.width(maxWidth*305/335).height(10.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(63.dp).shimmerEffect()
        )
        Box(
            modifier = Modifier.fillMaxWidth().height(50.dp).shimmerEffect()
        )
    }
}
