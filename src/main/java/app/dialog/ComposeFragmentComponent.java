package app.dialog;

/**
 * HiltBottomSheetFragment.inject casts generatedComponent() to this type before reading its app component
 * (app.di.FragmentComponent implements it).
 */
public interface ComposeFragmentComponent {
}
