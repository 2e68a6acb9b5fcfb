package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import java.io.Serializable
import java.util.Date

/**
 * couponEndDate may be null, so readers must handle a user without a coupon.
 */
data class ShippedProductGamification(
    val canApplyUserGamification: Boolean, // indicates if the user can apply the gamification
    val countUserAcceptedProducts: Int, // count of how many times the user has accepted products for the gamification promotion
    val couponEndDate: Date? // end date of the coupon, if any
) : Serializable
