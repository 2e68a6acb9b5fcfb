/*
 * Holds one goal text; as a data class, two headers are equal when their goals match.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.adapter

import androidx.annotation.Keep

@Keep
data class OnBoardingHeader(
    val goal: String
)
