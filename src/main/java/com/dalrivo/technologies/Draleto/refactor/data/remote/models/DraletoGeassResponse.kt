package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The answer of the meal photo scan (scanPhoto, scanPhotoV2, adjustWithAI and the callable
 * scanPhotoFallback): whether a meal was recognised, the title given to it, its type ("" for a
 * plain meal), the foods found as the backend sends them, and a message when nothing was found.
 */
@Keep
data class DraletoGeassResponse(
    val success: Boolean = false,
    val title: String? = null,
    val type: String? = null,
    val foods: List<Map<String, Any?>> = emptyList(),
    val message: String? = null
) : Serializable
