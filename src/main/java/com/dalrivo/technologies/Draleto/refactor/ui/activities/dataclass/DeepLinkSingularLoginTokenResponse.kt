package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A sign-in link (a Singular deep link) as it reaches the onboarding, in the extra of the same
 * name: the user id to sign in and until when the link's token is valid. The onboarding validates
 * the pair only when both are present.
 */
@Keep
data class DeepLinkSingularLoginTokenResponse(
    val uid: String? = null,
    val validUntil: String? = null,
) : Serializable
