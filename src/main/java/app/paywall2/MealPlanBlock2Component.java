package app.paywall2;

/**
 * Entry point of PaywallReferralCodeFragment in the fragment component: its Hilt base
 * (PaywallReferralCodeBaseFragment) casts the generated component to it before injecting
 * (FragmentComponent implements it). It declares no members, so implementing it adds no
 * behaviour.
 */
public interface MealPlanBlock2Component {
}
