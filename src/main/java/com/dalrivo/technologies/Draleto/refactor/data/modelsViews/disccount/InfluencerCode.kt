package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An influencer's discount code, handed to the paywall in the intent extra "INFLUENCER_CODE":
 * its id (logged as the purchase's influencer) and its name, the offer code the special-offer
 * paywall asks the store for.
 */
@Keep
data class InfluencerCode(
    val id: String? = null,
    val name: String? = null
) : Serializable
