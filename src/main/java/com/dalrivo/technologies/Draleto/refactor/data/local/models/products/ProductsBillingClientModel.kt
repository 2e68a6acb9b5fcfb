package com.dalrivo.technologies.Draleto.refactor.data.local.models.products

import androidx.annotation.Keep
import com.android.billingclient.api.ProductDetails
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import java.io.Serializable

/**
 * The stored form of ProductBillingClient: one row of the ProductsBillingClientModel table, keyed by
 * storeID (the column of [discount] is `disccount`; [productDetails] is stored as its JSON).
 */
@Keep
data class ProductsBillingClientModel(
    val storeID: String,
    val price: String,
    val priceByMonth: String,
    val currencySymbol: String,
    val discount: String,
    val precioTachado: String,
    val productDetails: ProductDetails?,
    val priceDouble: Double,
    val token: String,
    val priceWithDiscount: String?
) : Serializable {

    /** The product as the paywall shows it; a stored product starts not activated. */
    fun toProductBillingClient(): ProductBillingClient = ProductBillingClient(
        storeID = storeID,
        price = price,
        priceByMonth = priceByMonth,
        currencySymbol = currencySymbol,
        discount = discount,
        token = token,
        precioTachado = precioTachado,
        productDetails = productDetails,
        priceDouble = priceDouble,
        priceWithDiscount = priceWithDiscount
    )
}
