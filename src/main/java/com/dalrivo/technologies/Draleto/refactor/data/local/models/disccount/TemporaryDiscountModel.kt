/*
 * A user's temporary discount row; converting it back drops userID.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/** The stored form of TemporaryDiscount (table TemporaryDiscountModel). */
@Keep
data class TemporaryDiscountModel(
    val uid: Int,
    val startDate: Date,
    val userID: String,
    val endDate: Date,
    val type: Int
) : Serializable {
    /**
     * Positional: startDate becomes purchaseDate, endDate expirationDate, type discount, and uid
     * id.
     */
    fun toTemporaryDiscount(): TemporaryDiscount = TemporaryDiscount(startDate, endDate, type, uid)
}
