package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep

/**
 * One answer of the "where did you hear about us" question: [option] is the text shown (in the
 * user's language), [isSelected] whether it is ticked, [value] the answer sent to analytics (in
 * English, the same in every language).
 */
@Keep
data class ReportedAttributionOption(
    val option: String,
    var isSelected: Boolean,
    val value: String,
)

/**
 * A row of the attribution question, identified by [id] ("ADVERTISING", "GOOGLE_PLAY", ...,
 * "OTHER"): either an answer that may open sub-answers, or the free-text answer (always last).
 */
sealed class ReportedAttributionSealed {
    abstract val id: String
    abstract val option: ReportedAttributionOption

    /** An answer with the sub-answers shown once it is picked (none for the current answers). */
    data class ReportedAttributionWithSubOptionsToSelect(
        override val id: String,
        override val option: ReportedAttributionOption,
        val subOptions: List<ReportedAttributionOption>,
    ) : ReportedAttributionSealed()

    /** The answer the user writes: [text] is what was typed so far. */
    data class ReportedAttributionWithText(
        override val id: String,
        override val option: ReportedAttributionOption,
        var text: String,
    ) : ReportedAttributionSealed()
}
