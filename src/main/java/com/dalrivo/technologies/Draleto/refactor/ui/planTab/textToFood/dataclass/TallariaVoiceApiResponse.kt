package com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The answer of the voice logging endpoint (CloudFunctionApi.postTallariaVoice, "senkuVoiceV2"):
 * whether foods were recognised in the recording, what was understood, the foods found per meal as
 * the backend sends them, and a message when nothing was found.
 */
@Keep
data class TallariaVoiceApiResponse(
    val success: Boolean = false,
    val transcription: String? = null,
    val foods: List<Map<String, Any?>> = emptyList(),
    val message: String? = null
) : Serializable
