package app.observers

/**
 * The answer handler DispatchCollector hands a screen's request result to ([kind] picks the screen).
 * Kind 10: the referral screen's referral info (PaywallViewModel.fetchReferralInfo, a list of
 * GetReferralDataResponse). The screen shows only the code, which it already holds, and no file tells
 * what else it shows of that info: the answer is taken and nothing changes (reading).
 */
class DispatchObserver(val owner: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
