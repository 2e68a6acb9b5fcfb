package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import java.io.Serializable

/**
 * What a paywall was opened with (PayWallActivity reads it from its intent): whether it comes from
 * the onboarding, the launch source, the influencer (id and code), the referral code, the
 * audience, the offer code and the Singular mail campaigns that opened it. Built positionally by
 * its callers.
 */
@Keep
data class PurchaseArguments(
    val fromOnboarding: Boolean = false,
    val source: Int = 0,
    val influencerId: String = "",
    val influencerCode: InfluencerCode? = null,
    val referralCode: ReferralCode? = null,
    val audience: String = "",
    val offerCode: String = "",
    val fromSplash: Boolean = false,
    val fromRedoPlan: Boolean = false,
    val singularWelcomeMail: Boolean = false,
    val singularWelcomeOfferMail: Boolean = false,
    val singular12MonthsOfferWinbackMail: Boolean = false,
    val singular12MonthsOfferHeavyUserMail: Boolean = false
) : Serializable
