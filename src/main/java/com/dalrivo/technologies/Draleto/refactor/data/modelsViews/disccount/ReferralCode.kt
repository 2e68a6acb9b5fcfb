package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A user's referral code: the code others type or follow in the referral link, and the id of the
 * user who owns it (logged with a purchase made with the code). The paywall gets it in the intent
 * extra "ARGS_REFERRAL_CODE".
 */
@Keep
data class ReferralCode(
    val code: String? = null,
    val ownerUserID: String? = null
) : Serializable
