package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep

/**
 * Body of the mailing host's schedule/ call: the people to send the calorie-tracking benefits and
 * reviews mails to, each with its own language and country.
 */
@Keep
data class CaloriesTrackingBenefitsAndReviewsRequest(
    val recipients: List<Recipient>
)
