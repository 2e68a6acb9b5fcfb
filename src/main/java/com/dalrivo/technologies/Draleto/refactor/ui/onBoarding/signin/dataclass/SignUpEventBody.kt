/*
 * Gson request body for a sign-up event, carrying device, locale, account and profile details.
 * Every field is a nullable String, including screen size and density, so callers turn numbers
 * into text first. With Gson's default settings, null fields are left out of the JSON.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass

import com.google.gson.annotations.SerializedName

/**
 * Property names follow the JSON keys except birthdate, which is written and read as dateOfBirth.
 */
data class SignUpEventBody(
    @SerializedName("userId") val userId: String?,
    @SerializedName("fcmToken") val fcmToken: String?,
    @SerializedName("platform") val platform: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("timezoneAbbreviation") val timezoneAbbreviation: String?,
    @SerializedName("screenWidth") val screenWidth: String?,
    @SerializedName("screenHeight") val screenHeight: String?,
    @SerializedName("screenDensity") val screenDensity: String?,
    @SerializedName("madid") val madid: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("dateOfBirth") val birthdate: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("appVersion") val appVersion: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("locale") val locale: String?

)
