package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A Singular deep link as the signed-in check hands it on (ResponseCheckUserIsLogged): the link, its
 * passthrough value and whether it came deferred (the fields Singular's link callback gives). Nothing in the
 * tree builds one yet; all fields are empty by default.
 */
@Keep
data class DeepLinkSingularResponse(
    val deepLink: String? = null,
    val passthrough: String? = null,
    val isDeferred: Boolean = false,
) : Serializable
