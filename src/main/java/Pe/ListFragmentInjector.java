package Pe;

/**
 * Entry point of the fragment component (FragmentComponent implements it). It declares no
 * members, so implementing it adds no behaviour.
 */
public interface ListFragmentInjector {
}
