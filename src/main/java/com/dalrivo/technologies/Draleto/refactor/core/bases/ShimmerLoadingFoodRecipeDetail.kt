package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import p0.d_2

/**
 * Both detail placeholders use the same full-size background and an empty content block.
 */
@Composable
fun DraletoFoodDetailShimmerView() {
    d_2.a(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099900)),
        content = {
        })
}

@Composable
fun DraletoRecipeShimmerView() {
    d_2.a(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099900)),
        content = {
        })
}
