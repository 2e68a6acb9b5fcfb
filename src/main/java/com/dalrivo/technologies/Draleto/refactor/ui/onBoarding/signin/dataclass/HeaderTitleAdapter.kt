/*
 * Title entry with a fixed id and text. Its two flags and optional restriction message can change
 * in place, and the message is null unless given.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass

import androidx.annotation.Keep

@Keep
data class HeaderTitleAdapter(
    val id: Int,
    val title: String,
    var haveToSelectAll: Boolean,
    var isFromMealBuilder: Boolean,
    var restrictionMessage : String? = null
)
