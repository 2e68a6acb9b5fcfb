package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep

/**
 * Answer of the IP geolocation host (json/): status "success" or "fail", the country of the
 * caller's address (ISO code and English name), its time zone and the address itself.
 */
@Keep
data class IpApiClientResponse(
    val status: String?,
    val countryCode: String?,
    val country: String?,
    val timezone: String?,
    val query: String?
)
