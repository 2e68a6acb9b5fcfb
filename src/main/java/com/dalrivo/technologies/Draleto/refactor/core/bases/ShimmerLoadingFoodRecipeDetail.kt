/*
 * Two placeholder composables for the food detail and recipe screens. Each is a Box that fills all
 * available space with the same color-resource background and draws no children, so both render
 * identically.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Box

@Composable
fun DraletoFoodDetailShimmerView() {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099900)),
        content = {
        })
}

@Composable
fun DraletoRecipeShimmerView() {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099900)),
        content = {
        })
}
