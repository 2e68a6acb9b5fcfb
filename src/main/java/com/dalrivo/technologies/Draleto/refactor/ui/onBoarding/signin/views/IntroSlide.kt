package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views

import androidx.annotation.Keep

// Data class para representar cada slide
@Keep
data class IntroSlide(val title: String, val description: String, val icon: Int, val titleSize: Float)
