package app.state;

/**
 * The value HealthSyncRepositorySyncAllContinuation keeps across a suspension of syncAll (its stateHolder
 * slot). Nothing reads a member of it, so it declares none; no file of the tree implements it.
 */
public interface StateHolder {
}
