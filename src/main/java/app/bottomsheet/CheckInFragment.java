package app.bottomsheet;

/**
 * Entry point of ProductUploadFragment in the fragment component: its Hilt base
 * (InjectedBottomSheet) casts the generated component to it before injecting (FragmentComponent
 * implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface CheckInFragment {
}
