package app.meal.suggestions;

/**
 * Entry point of RechangeSavedDialogFragment in the fragment component: its Hilt base
 * (InjectableDialogBottomSheet) casts the generated component to it before injecting
 * (FragmentComponent implements it). It declares no members, so implementing it adds no
 * behaviour.
 */
public interface DialogComponentEntry {
}
