/*
 * Groups one purchase's token, subscription ID and device identifiers with its metadata;
 * Serializable permits Java serialization, and only madid may be null.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PurchaseRequest(
    val purchaseToken: String,
    val subscriptionId: String,
    val appInstanceId: String,
    val madid: String?,
    val metadata: MetadataPurchase,
): Serializable
