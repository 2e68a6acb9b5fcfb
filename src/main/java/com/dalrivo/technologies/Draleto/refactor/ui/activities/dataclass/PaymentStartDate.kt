package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

import androidx.annotation.Keep

/**
 * What the billing set-up answers (the paywall view model's purchase result): whether the user is
 * premium now, and whether the paywall is to show its expired view (a stored premium user whom
 * billing no longer finds premium, or the screen asked for it).
 */
@Keep
data class PaymentStartDate(
    val isPremium: Boolean,
    val forceExpiredView: Boolean = false,
)
