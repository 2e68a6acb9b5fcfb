/*
 * Lays out a column of nine rows, each holding one empty box with the shimmerEffect modifier
 * followed by a weighted Spacer. Vertical gaps come from both the column's spacing and each row's
 * own bottom padding. Box widths are either full or a fraction of maxWidth from the
 * BoxWithConstraintsScope receiver, so this must run inside a BoxWithConstraints.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.ShimmerFoodRecipeDetailFooter() {
    val maxWidth = this.maxWidth
    // The padding is chained, horizontal 16.dp and then top 16.dp, so the bottom edge gets none.
    // The gap below each row is the 16.dp spacing plus that row's bottom padding, e.g. 16 + 17 =
    // 33.dp after the first row.
    Column (
        modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(modifier = Modifier.padding(bottom = 17.dp)) {
            Box(modifier = Modifier.width(maxWidth * 118 / 335).height(30.dp).shimmerEffect())
            // The weighted Spacer takes the row's leftover width, which keeps the fixed-width box
            // at the start of the row.
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 6.dp)) {
            Box(modifier = Modifier.fillMaxWidth().height(26.dp ).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 20.dp)) {
            Box(modifier = Modifier.width(maxWidth * 144 / 335).height(18.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 15.dp)) {
            Box(modifier = Modifier.fillMaxWidth().height(17.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 15.dp)) {
            Box(modifier = Modifier.fillMaxWidth().height(130.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 25.dp)) {
            // At maxWidth 315.dp this box is 305.dp wide, and at 630.dp it is 610.dp.
            Box(modifier = Modifier.width(maxWidth * 305 / 315).height(10.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 40.dp)) {
            Box(modifier = Modifier.fillMaxWidth().height(63.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row(modifier = Modifier.padding(bottom = 25.dp)) {
            Box(modifier = Modifier.fillMaxWidth().height( 50.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
        Row {
            Box(modifier = Modifier.fillMaxWidth().height( 50.dp).shimmerEffect())
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
