package com.dalrivo.technologies.Draleto.refactor.data.remote.models.fitiabackend.checkin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The body of a new check-in (POST /api/v1/users/{userID}/check-in): the day it is for (the key
 * the backend files it under, the same text later used in the check-in's path), the weight and
 * body fat measured that day (null: not measured) and the links of its progress photos.
 */
@Keep
data class CreateCheckInRequestDTO(
    @SerializedName("date") val date: String,
    @SerializedName("weight") val weight: Double? = null,
    @SerializedName("bodyFat") val bodyFat: Double? = null,
    @SerializedName("photos") val photos: List<String> = emptyList()
) : Serializable
