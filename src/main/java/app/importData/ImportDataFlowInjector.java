package app.importData;

/**
 * Entry point of ImportDataFlowFragment in the fragment component (FragmentComponent implements it). It declares no
 * members, so implementing it adds no behaviour.
 */
public interface ImportDataFlowInjector {
}
