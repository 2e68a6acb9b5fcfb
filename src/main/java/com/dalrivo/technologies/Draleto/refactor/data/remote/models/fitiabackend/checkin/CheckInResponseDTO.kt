package com.dalrivo.technologies.Draleto.refactor.data.remote.models.fitiabackend.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A check-in as the backend returns it (create, read, update and delete all answer with one): what
 * was sent (CreateCheckInRequestDTO) and the backend's id and times of creation and last change
 * (ISO-8601 text; null where the backend sends none).
 */
@Keep
data class CheckInResponseDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("date") val date: String = "",
    @SerializedName("weight") val weight: Double? = null,
    @SerializedName("bodyFat") val bodyFat: Double? = null,
    @SerializedName("photos") val photos: List<String> = emptyList(),
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
) : Serializable
