package app.ui.callbacks4;

/**
 * Entry point of the activity component for MigrationLoadingActivity (ActivityComponent implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface MigrationLoadingActivityInjector {
}
