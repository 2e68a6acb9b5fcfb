package app.ui.callbacks4;

/**
 * Entry point of the activity component for ProfilePlanActivity (ActivityComponent implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface ProfilePlanActivityInjector {
}
