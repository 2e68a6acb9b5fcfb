package app.paywall2

/** What the paywall view model's [PaywallViewModel.dispatchFlow] tells a screen to do. */
enum class PaywallDispatchEvent {
    /** The referral data is being read (data: true) or was read (data: false). */
    ToGetReferralPayouts,

    /** The referral data was read (data: a List of [GetReferralDataResponse]). */
    ToGetReferralPayoutsSuccess,

    /** The referral data could not be read (data: the failure). */
    ToGetReferralPayoutsError,
}

/** One item of [PaywallViewModel.dispatchFlow]: an event with its data, or an error of the flow's source. */
sealed class PaywallDispatch {
    data class Navigate(val event: PaywallDispatchEvent, val data: Any?) : PaywallDispatch()

    data class Error(val error: Throwable) : PaywallDispatch()
}

/** The user's referral data as the referral sheet shows it: the code its invite link carries. */
data class GetReferralDataResponse(val code: String?)
