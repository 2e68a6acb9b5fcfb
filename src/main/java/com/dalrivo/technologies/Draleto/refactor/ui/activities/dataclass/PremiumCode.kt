package com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass

/**
 * A referral code that grants premium for [months] months; [codeResponse] is the server's answer
 * to it: 1 granted (the months dialog shows), 0 already used up.
 */
data class PremiumCode(
    val codeResponse: Int = 0,
    val months: Int = 0,
)
