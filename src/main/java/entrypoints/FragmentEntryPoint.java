package entrypoints;

/**
 * Entry point of the fragment component (FragmentComponent implements it); the view model
 * factories of fragments reach the fragment component through it. It declares no members.
 */
public interface FragmentEntryPoint {
}
