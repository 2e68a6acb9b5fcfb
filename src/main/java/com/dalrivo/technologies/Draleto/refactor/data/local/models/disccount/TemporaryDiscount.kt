package com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * A discount offered to the user for a limited time (a win-back offer, for example): from
 * purchaseDate to expirationDate, of the kind given by the discount code. The same values are read
 * under the names of the stored form: startDate, endDate and type.
 */
@Keep
class TemporaryDiscount(
    var purchaseDate: Date,
    var expirationDate: Date,
    var discount: Int,
    var id: Int = 0
) : Serializable {

    /**
     * A discount running from [inizializationDate] to [finalizationDate] of the kind
     * [discountPlan] (the names the plan screen uses when it offers its come-back discount).
     */
    constructor(inizializationDate: Date, finalizationDate: Date, discountPlan: Int) :
        this(purchaseDate = inizializationDate, expirationDate = finalizationDate, discount = discountPlan)

    val startDate: Date get() = purchaseDate
    val endDate: Date get() = expirationDate
    val type: Int get() = discount

    fun toModel(userID: String): TemporaryDiscountModel =
        TemporaryDiscountModel(id, purchaseDate, userID, expirationDate, discount)

    override fun toString(): String =
        "TemporaryDiscount(id=$id, startDate=$purchaseDate, endDate=$expirationDate, type=$discount)"
}
