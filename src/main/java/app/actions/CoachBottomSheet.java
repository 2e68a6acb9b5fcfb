package app.actions;

/**
 * Entry point of RateDayFragment in the fragment component: its Hilt base (RateDayFragmentBase)
 * casts the generated component to it before injecting (FragmentComponent implements it). It
 * declares no members, so implementing it adds no behaviour.
 */
public interface CoachBottomSheet {
}
