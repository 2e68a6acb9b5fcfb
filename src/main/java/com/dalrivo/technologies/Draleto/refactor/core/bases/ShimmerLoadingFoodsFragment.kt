/*
 * Placeholder composable for the foods screen: a Box filling all available space with a
 * color-resource background and an empty content block.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.layout.Box

@Composable
fun ShimmerLoadingFoodsFragment() {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(2131099900)),
        content = {
        })
}
