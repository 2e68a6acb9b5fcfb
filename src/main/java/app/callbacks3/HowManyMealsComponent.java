package app.callbacks3;

/**
 * Entry point of InitialOnboardingHowManyMealsFragment in the fragment component: its Hilt base
 * (HowManyMealsBottomSheetBase) casts the generated component to it before injecting
 * (FragmentComponent implements it). It declares no members, so implementing it adds no
 * behaviour.
 */
public interface HowManyMealsComponent {
}
