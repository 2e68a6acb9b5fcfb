package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.time.Instant
import java.util.Date

/**
 * A Play subscription as the revenue backend reports it, in the shape of the Play Developer API's
 * SubscriptionPurchaseV2: when it started (RFC 3339 text, which sorts by time), its state
 * ("SUBSCRIPTION_STATE_ACTIVE", "SUBSCRIPTION_STATE_EXPIRED", ...) and its line items (one per
 * product). FreeTrialManager reads trial and expiry flags from it; nothing here grants premium.
 */
@Keep
data class SubscriptionPurchaseV2(
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("subscriptionState") val subscriptionState: String? = null,
    @SerializedName("lineItems") val lineItems: List<SubscriptionPurchaseLineItem>? = null
) : Serializable {

    /** startTime as a Date, null when it is missing or not RFC 3339 text. */
    val startTimeLocal: Date?
        get() = startTime?.let { runCatching { Date.from(Instant.parse(it)) }.getOrNull() }
}

/** One product of a subscription: its id, when it expires (RFC 3339 text) and the offer bought. */
@Keep
data class SubscriptionPurchaseLineItem(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("expiryTime") val expiryTime: String? = null,
    @SerializedName("offerDetails") val offerDetails: SubscriptionOfferDetails? = null
) : Serializable {

    /** expiryTime as a Date, null when it is missing or not RFC 3339 text. */
    val expiryTimeLocal: Date?
        get() = expiryTime?.let { runCatching { Date.from(Instant.parse(it)) }.getOrNull() }
}

/** The base plan and offer a line item was bought with, and the offer's tags. */
@Keep
data class SubscriptionOfferDetails(
    @SerializedName("basePlanId") val basePlanId: String? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("offerTags") val offerTags: List<String>? = null
) : Serializable
