package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.io.Serializable

/**
 * One user review the paywall shows (an entry of the bundled reviews.json): who wrote it, the
 * text, the stars (1 to 5) and the language it is written in ("ES", "EN", ...).
 */
@Keep
data class PaywallReviews(
    val name: String = "",
    val review: String = "",
    val stars: Int = 5,
    val language: String = ""
) : Serializable {

    companion object {
        /**
         * The reviews in the user's language; all reviews when none is written in it (or a
         * review names no language).
         */
        fun fetchReviews(reviews: List<PaywallReviews>, user: User): List<PaywallReviews> {
            val inLanguage = reviews.filter { it.language.equals(user.language, ignoreCase = true) }
            return inLanguage.ifEmpty { reviews }
        }
    }
}
