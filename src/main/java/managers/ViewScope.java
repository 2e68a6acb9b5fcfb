package managers;

/**
 * Marks the activity-retained component (SessionComponent), which also serves view models. It declares no members, so implementing it adds no behaviour.
 */
public interface ViewScope {
}
