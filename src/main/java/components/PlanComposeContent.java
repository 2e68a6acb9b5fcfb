package components;

/**
 * Entry point of the activity component (ActivityComponent implements it). It declares no members, so implementing it adds no behaviour.
 */
public interface PlanComposeContent {
}
