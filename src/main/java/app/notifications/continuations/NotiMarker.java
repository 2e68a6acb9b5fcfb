/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.notifications.continuations;

public interface NotiMarker {
}
