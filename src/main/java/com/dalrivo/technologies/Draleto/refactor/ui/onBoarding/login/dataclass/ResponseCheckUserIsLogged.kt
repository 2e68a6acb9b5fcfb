/*
 * Holds one nullable DeepLinkSingularResponse in a data class, so a missing deep-link response is
 * simply null.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.dataclass

import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.DeepLinkSingularResponse

data class ResponseCheckUserIsLogged(
    val deepLinkSingularResponse:DeepLinkSingularResponse?
)
