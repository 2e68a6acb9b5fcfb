package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products

import java.io.Serializable

/**
 * A store product as the paywall lists it: its store id, its price and price per month as the
 * store formats them, the currency symbol and the discount shown on it. ProductBillingClient is
 * the product the billing client loads.
 */
abstract class Products(
    open val storeID: String,
    open val price: String,
    open val priceByMonth: String,
    open val currencySymbol: String,
    open var discount: String
) : Serializable
