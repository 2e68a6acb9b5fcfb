/*
 * Lays out a padded column of seven empty full-width boxes with the shimmerEffect modifier, 16.dp
 * apart: one 130.dp box, then three pairs of a 26.dp box followed by a 200.dp box. It reads no
 * constraint from its BoxWithConstraintsScope receiver, yet it can still only be called within
 * that scope.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxWithConstraintsScope.ShimmerFoodsFragmentContent() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(130.dp).shimmerEffect()) {}
        Box(modifier = Modifier.fillMaxWidth().height(26.dp).shimmerEffect())
        Box(modifier = Modifier.fillMaxWidth().height(200.dp).shimmerEffect())
        Box(modifier = Modifier.fillMaxWidth().height(26.dp).shimmerEffect())
        Box(modifier = Modifier.fillMaxWidth().height(200.dp).shimmerEffect())
        Box(modifier = Modifier.fillMaxWidth().height(26.dp).shimmerEffect())
        Box(modifier = Modifier.fillMaxWidth().height(200.dp).shimmerEffect())
    }
}
