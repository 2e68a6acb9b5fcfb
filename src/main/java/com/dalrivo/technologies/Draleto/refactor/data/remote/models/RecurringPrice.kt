/*
 * Maps currency code, units (kept as a string) and nanos from JSON keys of the same names through
 * Gson; every field defaults to null, and the class is Java-Serializable.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class RecurringPrice(
    @JsonField("currencyCode")
    val currencyCode: String? = null,
    @JsonField("units")
    val units: String? = null,
    @JsonField("nanos")
    val nanos: Int? = null,
) : Serializable
