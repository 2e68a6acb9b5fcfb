package generated;

/**
 * Marks the activity-retained and service components. It declares no members, so implementing it adds no behaviour.
 */
public interface Reporter {
}
