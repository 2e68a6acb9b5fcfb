package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ShimmerFoodsFragmentContent
import com.dalrivo.technologies.Draleto.refactor.core.bases.ShimmerLoadingFoodsFragment

/** The food picker while its foods load: the foods list's shimmer placeholder. */
@Composable
fun LoadingFoodsContent() {
    BoxWithConstraints {
        ShimmerFoodsFragmentContent()
    }
}

/** The food picker's loader once loading ends: the plain background, no content. */
@Composable
fun LoadingFoodsListEmpty() {
    ShimmerLoadingFoodsFragment()
}
