package com.dalrivo.technologies.Draleto.refactor.data.remote.models

/**
 * The state of a referral payout (ReferraPayouts.status), by the status string stored with it. The stored
 * strings are a reading (no file writes a payout): the names in lower case. Anything else reads as UNKNOWN.
 */
enum class PayoutStatus(val value: String) {
    PAID("paid"),
    IN_PROCESS("in_process"),
    UNKNOWN("unknown"),
}
