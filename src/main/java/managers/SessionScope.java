package managers;

/**
 * Marks the activity-retained component (SessionComponent). It declares no members, so implementing it adds no behaviour.
 */
public interface SessionScope {
}
