/*
 * Serializable pairing of a RevenueState with an optional PurchaseRequest.
 */
package app.billing

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PurchaseRequest

import java.io.Serializable

data class RevenueDraletoData(
    val state: RevenueState,
    val purchaseRequest: PurchaseRequest?
) : Serializable
